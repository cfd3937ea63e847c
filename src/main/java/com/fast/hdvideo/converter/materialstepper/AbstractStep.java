package com.fast.hdvideo.converter.materialstepper;

/**
 * The step base: a fragment that the stepper shows while its step is current.
 */
public abstract class AbstractStep extends android.support.v4.app.Fragment implements StepState {
}
