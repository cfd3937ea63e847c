/*
 * Declares the single injection entry point that fills a ConvertFragment's dependencies.
 */
package com.fast.hdvideo.converter.app;

import com.fast.hdvideo.converter.pstr.ui.ConvertFragment;

public interface AppComponent {
    void inject(ConvertFragment convertFragment);
}
