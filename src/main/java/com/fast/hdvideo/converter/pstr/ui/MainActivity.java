/*
 * Entry screen. onCreate wires the two buttons and records the launch through AppLaunchTracker.
 * The convert button loads an interstitial and opens the system picker for any video type. A
 * returned pick becomes the app's input path and opens the stepper. onResume checks storage
 * permission, then either fetches the more-apps list once over the network into SessionCache or
 * fills the grid from the cache when it is already there.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.eac.total.myvideo.convertr.R;
import com.fast.hdvideo.converter.app.FastVideoConverterApp;
import com.fast.hdvideo.converter.app.adapter.MoreAppsAdapter;
import com.fast.hdvideo.converter.app.cache.SessionCache;
import com.fast.hdvideo.converter.app.util.FileUtils;
import com.fast.hdvideo.converter.app.util.MoreApp;
import com.fast.hdvideo.converter.app.util.PermissionHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home screen: opens the video picker, opens the saved-videos list, and shows a grid built from
 * SessionCache.moreApps.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Items for this screen's grid: the first half of SessionCache.moreApps.
     */
    ArrayList apps;
    private ImageView myVideoButton;
    private RecyclerView appsRecycler;
    private MoreAppsAdapter appsAdapter;
    private ImageView startConvertButton;

    private Toolbar toolbar;

    // Shows the first half of the cached app list; the convert step shows the rest.
    private void loadApps() {
        // Rebuilt on every call, so repeated resumes never stack duplicate entries. Callers must
        // make sure moreApps is non-null first.
        this.apps = new ArrayList();
        for (int i = 0; i < SessionCache.moreApps.size(); i++) {
            // With 5 cached items, size / 2 is 2, so indices 0 and 1 go here and ConvertFragment
            // shows 2, 3 and 4. A one-item list puts nothing here.
            if (i < SessionCache.moreApps.size() / 2) {
                this.apps.add(SessionCache.moreApps.get(i));
            }
        }
        // The RecyclerView lookup, layout manager and adapter are all redone on each call.
        this.appsRecycler = (RecyclerView) findViewById(R.id.main_app_recycler);
        this.appsRecycler.setHasFixedSize(true);
        this.appsRecycler.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.grid_column_count)));
        this.appsAdapter = new MoreAppsAdapter(this.apps, this);
        this.appsRecycler.setAdapter(this.appsAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            Uri data = intent.getData();
            // FileUtils.getPath resolves the picked Uri to a path, which is made absolute and
            // stored before the stepper starts. The stepper's ExtensionFragment reads it in
            // onCreateView.
            FastVideoConverterApp.setInputPath(new File(FileUtils.getPath(this, data)).getAbsolutePath());
            startActivity(new Intent(this, TabClassicSample.class));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_convert:
                // The ad is requested before the picker opens, and InterstitialAds shows it
                // whenever it finishes loading.
                InterstitialAds.loadInterstitialAd(getApplicationContext());
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                startActivityForResult(intent, 4);
                return;
            case R.id.my_video:
                startActivity(new Intent(this, MyVideoActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.startConvertButton = (ImageView) findViewById(R.id.start_convert);
        this.myVideoButton = (ImageView) findViewById(R.id.my_video);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.startConvertButton.setOnClickListener(this);
        this.myVideoButton.setOnClickListener(this);
        setSupportActionBar(this.toolbar);
        // The key names both the preferences file and its entry; the second value is the app name
        // posted on first registration.
        AppLaunchTracker.trackLaunch(this, "TVC(eac)", "Total Video Converter(eac)");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PermissionHelper.checkStoragePermission(this);
        // The list is fetched at most once per process. After a parse starts, moreApps stays
        // non-null and later resumes reuse it. With no network nothing is fetched and no grid is
        // set up.
        if (SessionCache.moreApps == null && FileUtils.isNetworkAvailable(this)) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams param = new RequestParams();
            param.put("categoryName", "Entertainment apps codec");
            client.get("https://moreapps.example/SpecialMoreapps/json.php", param, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        // Expects an object with a "frontlink" array whose items carry "logo" and
                        // "link_path" strings; a missing key throws a JSONException, caught below.
                        JSONArray items = new JSONObject(responseString).getJSONArray("frontlink");
                        // The cache is set before the loop. If an item fails to parse, the items
                        // read so far stay in it and loadApps is skipped for this call.
                        SessionCache.moreApps = new ArrayList<>();
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject item = items.getJSONObject(i);
                            MoreApp moreApp = new MoreApp();
                            moreApp.setImageName(item.getString("logo"));
                            moreApp.setLink(item.getString("link_path"));
                            SessionCache.moreApps.add(moreApp);
                        }
                        MainActivity.this.loadApps();
                    } catch (Exception e) {
                        Log.d("Exception", e.toString());
                    }
                }

                // On failure moreApps stays null, so the next onResume fetches again.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
            // Returns here, so on this path the grid is filled only by the success callback.
            return;
        }
        if (SessionCache.moreApps != null) {
            loadApps();
        }
    }
}
