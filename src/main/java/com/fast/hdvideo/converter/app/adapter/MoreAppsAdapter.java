/*
 * RecyclerView adapter that shows a grid of MoreApp entries. Each cell inflates more_app_grid_item
 * and loads a remote image by the entry's image name with Glide. Tapping it opens the entry's link
 * through an ACTION_VIEW intent. The list and context come from the caller and are used as given.
 */
package com.fast.hdvideo.converter.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.FastVideoConverterApp;
import com.fast.hdvideo.converter.app.util.MoreApp;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList items = null;

    public MoreAppsAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the count is read straight from it.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createMoreAppHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindMoreApp((MoreAppViewHolder) holder, position);
    }

    public void bindMoreApp(final MoreAppViewHolder holder, final int position) {
        // The entry's image name is appended to a fixed remote base path; the launcher icon shows
        // until Glide finishes, and the result is center-cropped.
        Glide.with(FastVideoConverterApp.getAppContext()).load("http://apps.example/SpecialMoreapps/" + ((MoreApp) this.items.get(position)).getImageName()).placeholder(R.mipmap.ic_launcher).centerCrop().into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the adapter's context, not the holder's, to start the viewer for the
                // entry's link.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((MoreApp) items.get(position)).getLink())));
            }
        });
    }

    public MoreAppViewHolder createMoreAppHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_app_grid_item, viewGroup, false);
        return new MoreAppViewHolder(v);
    }

    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public MoreAppViewHolder(View view) {
            super(view);
            // Holds only the thumbnail, looked up once per inflated view.
            this.thumbnail = (ImageView) view.findViewById(R.id.more_app_thumbnail);
        }
    }
}
