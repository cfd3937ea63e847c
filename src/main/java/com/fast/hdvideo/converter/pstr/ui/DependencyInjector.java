package com.fast.hdvideo.converter.pstr.ui;

/**
 * Injects one member, ConvertFragment.ffmpeg, taken from the provider.
 */
public final class DependencyInjector implements b.a_2 {
    private final c.a.a_2 provider;

    public DependencyInjector(c.a.a_2 provider) {
        // The assert only runs when assertions are enabled, so a null provider can pass here and
        // fail at injection.
        assert provider != null;
        this.provider = provider;
    }

    public static b.a_2 create(c.a.a_2 provider) {
        return new DependencyInjector(provider);
    }

    @Override
    public void a(Object obj) {
        // Any object other than a ConvertFragment throws ClassCastException.
        injectMembers((ConvertFragment) obj);
    }

    public void injectMembers(ConvertFragment convertFragment) {
        if (convertFragment != null) {
            convertFragment.ffmpeg = (com.github.hiteshsondhi88.libffmpeg.e) this.provider.b();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
