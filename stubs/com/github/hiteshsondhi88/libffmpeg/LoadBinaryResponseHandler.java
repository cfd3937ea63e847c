package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for libffmpeg's LoadBinaryResponseHandler.
 */
public class LoadBinaryResponseHandler {
    /**
     * libffmpeg's also has onSuccess.
     */
    public void onFailure() {
    }
}
