/*
 * Dagger members injector for ConvertFragment: each injectMembers call takes a value from the
 * FFmpeg provider and stores it in the fragment's ffmpeg field.
 */
package com.fast.hdvideo.converter.pstr.ui;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DependencyInjector implements MembersInjector<ConvertFragment> {
    private final Provider<FFmpeg> provider;

    public DependencyInjector(Provider<FFmpeg> provider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails later at
        // provider.get().
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ConvertFragment> create(Provider<FFmpeg> provider) {
        return new DependencyInjector(provider);
    }

    @Override
    public void injectMembers(ConvertFragment convertFragment) {
        if (convertFragment != null) {
            convertFragment.ffmpeg = this.provider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
