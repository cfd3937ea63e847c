package com.b.a.a;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Stand-in for android-async-http's AsyncHttpClient under its shrunk name: the library does the
 * work.
 */
public class a_2 {
    private final AsyncHttpClient client = new AsyncHttpClient();

    /** GETs the url with the params. */
    public void a(String url, k params, n handler) {
        this.client.get(url, params.params, handler);
    }
}
