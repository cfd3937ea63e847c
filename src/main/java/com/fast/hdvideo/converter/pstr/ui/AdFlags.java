/*
 * A mutable static, so its value lasts for the whole process.
 */
package com.fast.hdvideo.converter.pstr.ui;

/**
 * While true, the next opening of MyVideoActivity requests an interstitial ad and clears it.
 */
public class AdFlags {
    public static boolean showInterstitial = true;
}
