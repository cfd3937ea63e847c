/*
 * Loads an interstitial ad and shows it as soon as it is ready. Each call builds a new ad object
 * in the static field, replacing the previous one, and the listener reads that field when a load
 * completes.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.content.Context;

import com.eac.total.myvideo.convertr.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAds {
    static InterstitialAd interstitial;

    public static void loadInterstitialAd(Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getResources().getString(R.string.admob_intersitials));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener(context) {
            // Shows the ad as soon as it has loaded.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Reads the static field, so it acts on whichever ad the latest call created.
                if (InterstitialAds.interstitial.isLoaded()) {
                    InterstitialAds.interstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }
}
