package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the image loader's request chain under its shrunk name: Glide 3.7.0 does the work.
 */
public class e_2 {
    private static RequestManager applicationManager;
    private final RequestManager manager;
    private DrawableRequestBuilder<?> request;

    private e_2(RequestManager manager) {
        this.manager = manager;
    }

    public static e_2 b(Context context) {
        // Glide.with(Context) goes through a class that needs the support library's
        // FragmentActivity, which is not here; so the one application-wide RequestManager is
        // made as Glide makes it for an Application: started at once and with no children.
        if (applicationManager == null) {
            applicationManager = new RequestManager(context.getApplicationContext(), new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }
            }, new RequestManagerTreeNode() {
                @Override
                public Set<RequestManager> getDescendants() {
                    return Collections.emptySet();
                }
            });
        }
        return new e_2(applicationManager);
    }

    public e_2 a(String url) {
        this.request = this.manager.load(url);
        return this;
    }

    /** A video file: its frame is the image. */
    public e_2 a(File video) {
        this.request = this.manager.load(video);
        return this;
    }

    /** The placeholder. */
    public e_2 a(int resourceId) {
        this.request = this.request.placeholder(resourceId);
        return this;
    }

    /** The error image. */
    public e_2 b(int resourceId) {
        this.request = this.request.error(resourceId);
        return this;
    }

    public e_2 c() {
        this.request = this.request.centerCrop();
        return this;
    }

    public void a(ImageView view) {
        this.request.into(view);
    }
}
