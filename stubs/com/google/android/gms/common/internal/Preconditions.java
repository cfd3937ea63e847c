package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' Preconditions: the two checks that the tasks package calls.
 */
public final class Preconditions {
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
