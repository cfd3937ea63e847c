/*
 * Ad event listener that turns the four known load-failure codes into short text kept in
 * errorMessage. Its other callbacks do nothing, so a subclass overrides only the events it needs.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdListener extends com.google.android.gms.ads.AdListener {
    /**
     * Starts empty and is written only by onAdFailedToLoad, so it holds the text for the most
     * recent recognized failure code.
     */
    String errorMessage = "";
    public Context context;

    public AdListener(Context context) {
        this.context = context;
    }

    /**
     * Empty here; the anonymous subclass in InterstitialAds overrides this to show the ad.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Any other code leaves errorMessage as it was.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                this.errorMessage = "Internal error";
                return;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                this.errorMessage = "Invalid request";
                return;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                this.errorMessage = "Network Error";
                return;
            case AdRequest.ERROR_CODE_NO_FILL:
                this.errorMessage = "No fill";
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
