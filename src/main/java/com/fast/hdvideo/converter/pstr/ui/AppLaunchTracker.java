/*
 * Registers the app once with a remote server, using a private preferences file as a one-slot
 * flag. trackLaunch reads the stored count and posts the app name in a background task only while
 * the count is 0 and a network is connected. It then stores 1, so later launches skip the post.
 * Without a network the count stays 0, so the next launch tries again.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class AppLaunchTracker {
    /**
     * Static copy of the value read at the start of the latest trackLaunch call; 0 means not yet
     * registered and 1 means registered.
     */
    static int launchCount;

    private static int getLaunchCount(String key, Activity activity) {
        // A missing key reads as 0, so a fresh install counts as not yet registered.
        return activity.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, 0);
    }

    // Registers the app name with the server once, on the first launch with a network connection.
    public static void trackLaunch(Activity activity, String key, final String appName) {
        // For example, on a first launch offline this reads 0, stores 0, fails the network check,
        // and leaves 0. The next launch with a network reads 0 and posts.
        launchCount = getLaunchCount(key, activity);
        // Rewrites the value just read, so after this step the stored count is only ever 0 or 1;
        // any nonzero value becomes 1.
        if (launchCount == 0) {
            saveLaunchCount(key, 0, activity);
        } else {
            saveLaunchCount(key, 1, activity);
        }
        if (isNetworkAvailable(activity) && launchCount == 0) {
            // A local class, so it can capture appName. doInBackground sends the POST off the main
            // thread, and onPostExecute logs on the main thread.
            class RegisterAppTask extends AsyncTask<String, String, String> {
                protected String sendRegistration(String... params) {
                    List arrayList = new ArrayList();
                    arrayList.add(new BasicNameValuePair("appname", appName));
                    try {
                        HttpClient defaultHttpClient = new DefaultHttpClient();
                        HttpPost httpPost = new HttpPost("https://moreapps.example/gcm_server_php/customegcmusers.php");
                        httpPost.setEntity(new UrlEncodedFormEntity(arrayList));
                        // The body is a form-encoded single field, appname. The response entity is
                        // fetched and not read.
                        defaultHttpClient.execute(httpPost).getEntity();
                    } catch (ClientProtocolException e) {
                    } catch (IOException e2) {
                    }
                    return "success";
                }

                protected void logSuccess(String result) {
                    super.onPostExecute(result);
                    Log.e("GCM Successfully", "GCM Successfully!");
                }

                @Override
                protected String doInBackground(String... params) {
                    return sendRegistration(params);
                }

                @Override
                protected void onPostExecute(String result) {
                    logSuccess(result);
                }
            }
            new RegisterAppTask().execute(appName);
            // Stored as soon as the task is started, before the request finishes.
            saveLaunchCount(key, 1, activity);
        }
    }

    private static void saveLaunchCount(String key, int count, Activity activity) {
        SharedPreferences.Editor edit = activity.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        edit.putInt(key, count);
        edit.commit();
    }

    private static boolean isNetworkAvailable(Activity activity) {
        // Having no active network, or one that is not connected, gives false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
