/*
 * Stepper screen for a conversion. It configures the tabbed stepper and adds two steps, the
 * extension picker and then the convert step, all before super.onCreate runs.
 */
package com.fast.hdvideo.converter.pstr.ui;

import android.os.Bundle;

import com.fast.hdvideo.converter.materialstepper.style.TabStepper;

public class TabClassicSample extends TabStepper {
    @Override
    protected void onCreate(Bundle bundle) {
        setErrorTimeout(1500);
        setLinear(false);
        setTitle("Total Video Converter");
        setAlternativeTab(false);
        disableTouch();
        showPreviousButton();
        addStep(new ExtensionFragment());
        addStep(new ConvertFragment());
        super.onCreate(bundle);
    }
}
