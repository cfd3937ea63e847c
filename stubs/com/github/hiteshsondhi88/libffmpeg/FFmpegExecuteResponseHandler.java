package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for libffmpeg's FFmpegExecuteResponseHandler, called on the main looper.
 */
public interface FFmpegExecuteResponseHandler {
    void onStart();

    /** Each output line. */
    void onProgress(String message);

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();
}
