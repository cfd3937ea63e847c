/*
 * Dagger-style factory that asks FfmpegModule for an FFmpeg on each get() and rejects a null
 * result.
 */
package com.fast.hdvideo.converter.app;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FfmpegFactory implements Factory<FFmpeg> {
    private final FfmpegModule module;

    public FfmpegFactory(FfmpegModule module) {
        assert module != null;

        this.module = module;
    }

    public static Factory<FFmpeg> create(FfmpegModule module) {
        return new FfmpegFactory(module);
    }

    public FFmpeg createFfmpeg() {
        // Throws NullPointerException with this message if the module returns null, instead of
        // handing null to the injector.
        return Preconditions.checkNotNull(this.module.provideFfmpeg(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FFmpeg get() {
        return this.createFfmpeg();
    }

}
