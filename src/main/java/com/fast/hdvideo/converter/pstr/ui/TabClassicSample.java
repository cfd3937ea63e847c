package com.fast.hdvideo.converter.pstr.ui;

import android.os.Bundle;

/**
 * ExtensionFragment is added before ConvertFragment, and all setup runs before super.onCreate.
 */
public class TabClassicSample extends com.fast.hdvideo.converter.materialstepper.c.c_2 {
    @Override
    protected void onCreate(Bundle bundle) {
        c(1500);
        b(false);
        a("Total Video Converter");
        c(false);
        s();
        t();
        a(new ExtensionFragment());
        a(new ConvertFragment());
        super.onCreate(bundle);
    }
}
