/*
 * Lists the files in the app's output folder on external storage as a grid. onResume rebuilds the
 * list and a new adapter each time, so files added while the screen was hidden show up on return.
 * A missing or empty folder shows a no-file dialog instead.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.adapter.VideoListAdapter;
import com.fast.hdvideo.converter.app.util.DialogHelper;

import java.io.File;
import java.util.ArrayList;

public class MyVideoActivity extends AppCompatActivity {
    /**
     * Reused across reloads and cleared at the start of each loadVideoFiles.
     */
    private ArrayList videoPaths = new ArrayList();
    RecyclerView videosRecycler;
    VideoListAdapter videosAdapter;
    private Toolbar toolbar;

    private void bindViews(Activity activity) {
        this.videosRecycler = (RecyclerView) activity.findViewById(R.id.my_videos_recycler);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    private void loadVideoFiles() {
        this.videoPaths.clear();
        try {
            // listFiles returns null when the folder is missing or is not a directory. Reading
            // length then throws the NullPointerException caught below.
            File[] listFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.folder_name)).listFiles();
            if (listFiles.length != 0) {
                for (int i = 0; i < listFiles.length; i++) {
                    // Subfolders are skipped; every plain file is listed, whatever its type.
                    if (!listFiles[i].isDirectory()) {
                        this.videoPaths.add(listFiles[i].getAbsolutePath());
                    }
                }
                return;
            }
            // An empty folder is handled like a missing one.
            throw new NullPointerException();
        } catch (NullPointerException e) {
            DialogHelper.showNoFileDialog(this);
        }
    }

    public void refreshList() {
        loadVideoFiles();
        this.videosRecycler.setHasFixedSize(true);
        this.videosRecycler.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.grid_column_count)));
        this.videosAdapter = new VideoListAdapter(this.videoPaths);
        this.videosRecycler.setAdapter(this.videosAdapter);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_video);
        bindViews(this);
        // One-shot flag: it is cleared before loading, so one set yields one interstitial.
        if (AdFlags.showInterstitial) {
            AdFlags.showInterstitial = false;
            InterstitialAds.loadInterstitialAd(getApplicationContext());
        }
        setSupportActionBar(this.toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }
}
