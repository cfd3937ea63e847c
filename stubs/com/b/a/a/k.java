package com.b.a.a;

import com.loopj.android.http.RequestParams;

/**
 * Stand-in for android-async-http's RequestParams under its shrunk name: the library does the
 * work.
 */
public class k {
    final RequestParams params = new RequestParams();

    public void a(String key, String value) {
        this.params.put(key, value);
    }
}
