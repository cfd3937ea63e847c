package com.fast.hdvideo.converter.materialstepper;

/**
 * One step of the stepper, as StepperModel holds it.
 */
public interface StepState {
    /** The step's name on its tab. */
    String name();

    /** Whether the step is optional; its hint optional() then shows under the name. */
    boolean isOptional();

    /** Called when "next" passes the step. */
    void onNext();

    /** Whether "next" may go on. */
    boolean nextIf();

    /** The error shown when it may not; it may hold HTML. */
    String error();

    /** The optional hint. */
    String optional();
}
