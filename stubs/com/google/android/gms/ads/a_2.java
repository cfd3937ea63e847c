package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdListener: a() loaded, a(int) failed with an error code.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
