package com.fast.hdvideo.converter.pstr.ui;

import android.content.Context;

/**
 * Records readable text for the failure codes 0-3 in errorMessage. Every other callback does
 * nothing.
 */
public class AdListener extends com.google.android.gms.ads.a_2 {
    String errorMessage = "";
    public Context context;

    public AdListener(Context context) {
        this.context = context;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int i) {
        // Any code outside 0-3 leaves errorMessage as it was.
        switch (i) {
            case 0:
                this.errorMessage = "Internal error";
                return;
            case 1:
                this.errorMessage = "Invalid request";
                return;
            case 2:
                this.errorMessage = "Network Error";
                return;
            case 3:
                this.errorMessage = "No fill";
                return;
            default:
                return;
        }
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
