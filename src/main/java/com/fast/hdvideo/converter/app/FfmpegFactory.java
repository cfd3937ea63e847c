package com.fast.hdvideo.converter.app;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

/**
 * Produces FFmpeg instances from the module it is given.
 */
public final class FfmpegFactory implements b.a.b_2 {
    private final FfmpegModule module;

    public FfmpegFactory(FfmpegModule module) {
        assert module != null;

        this.module = module;
    }

    public static b.a.b_2 create(FfmpegModule module) {
        return new FfmpegFactory(module);
    }

    public FFmpeg createFfmpeg() {
        return (FFmpeg) b.a.c_2.a(this.module.provideFfmpeg(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return this.createFfmpeg();
    }

}
