/*
 * Wires the FFmpeg dependency by hand. build() supplies a default FfmpegModule, and the
 * constructor wraps that module's factory in a DoubleCheck provider so one FFmpeg instance is
 * shared. inject() then hands that provider's member injector each ConvertFragment.
 */
package com.fast.hdvideo.converter.app;

import com.fast.hdvideo.converter.pstr.ui.ConvertFragment;
import com.fast.hdvideo.converter.pstr.ui.DependencyInjector;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    private Provider<FFmpeg> ffmpegProvider;
    private MembersInjector<ConvertFragment> convertFragmentInjector;

    private AppComponentImpl(Builder builder) {
        assert builder != null;
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck memoizes the first get(), so every later injection reuses the same FFmpeg
        // object.
        this.ffmpegProvider = DoubleCheck.provider(FfmpegFactory.create(builder.module));
        this.convertFragmentInjector = DependencyInjector.create(this.ffmpegProvider);
    }

    @Override
    public void inject(ConvertFragment convertFragment) {
        this.convertFragmentInjector.injectMembers(convertFragment);
    }

    public static final class Builder {
        private FfmpegModule module;

        private Builder() {
        }

        public AppComponent build() {
            // Builder exposes no setter, so module is always null here and a fresh FfmpegModule is
            // used.
            if (this.module == null) {
                this.module = new FfmpegModule();
            }

            return new AppComponentImpl(this);
        }
    }
}
