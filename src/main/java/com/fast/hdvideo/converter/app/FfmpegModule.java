/*
 * Supplies the library's FFmpeg singleton bound to the application context.
 */
package com.fast.hdvideo.converter.app;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

public class FfmpegModule {
    FFmpeg provideFfmpeg() {
        return FFmpeg.getInstance(FastVideoConverterApp.getAppContext());
    }
}
