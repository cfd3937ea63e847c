package com.b.a.a;

import a.a.a.a.e_2;
import com.loopj.android.http.TextHttpResponseHandler;
import cz.msebera.android.httpclient.Header;

/**
 * Stand-in for android-async-http's TextHttpResponseHandler under its shrunk name: the library
 * does the work and its callbacks come to a(int, e_2[], String) and a(int, e_2[], String,
 * Throwable).
 */
public abstract class n extends TextHttpResponseHandler {
    public abstract void a(int statusCode, e_2[] headers, String responseString);

    public abstract void a(int statusCode, e_2[] headers, String responseString, Throwable throwable);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        a(statusCode, convert(headers), responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        a(statusCode, convert(headers), responseString, throwable);
    }

    private static e_2[] convert(Header[] headers) {
        e_2[] converted = new e_2[headers == null ? 0 : headers.length];
        for (int i = 0; i < converted.length; i++) {
            converted[i] = new e_2(headers[i].getName(), headers[i].getValue());
        }
        return converted;
    }
}
