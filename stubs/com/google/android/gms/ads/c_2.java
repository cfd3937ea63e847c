package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdRequest: there is no ad network, so a request holds nothing.
 */
public final class c_2 {
    /** The request builder. */
    public static final class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
