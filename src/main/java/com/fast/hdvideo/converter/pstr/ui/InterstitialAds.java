package com.fast.hdvideo.converter.pstr.ui;

import android.content.Context;

import com.eac.total.myvideo.convertr.R;
import com.google.android.gms.ads.h;

public class InterstitialAds {
    static h interstitial;

    public static void loadInterstitialAd(Context context) {
        // Each call replaces the static field. Any listener that fires later therefore acts on the
        // newest ad, not on the one it was created with.
        interstitial = new h(context);
        interstitial.a(context.getResources().getString(R.string.admob_intersitials));
        interstitial.a(new com.google.android.gms.ads.c_2.a_2().a());
        interstitial.a(new AdListener(context) {
            // Shows the ad as soon as it has loaded.
            @Override
            public void a() {
                super.a();
                if (InterstitialAds.interstitial.a()) {
                    InterstitialAds.interstitial.b();
                }
            }

            @Override
            public void a(int i) {
                super.a(i);
            }
        });
    }
}
