package com.fast.hdvideo.converter.materialstepper;

/**
 * One step of the stepper, as StepperModel holds it.
 */
public interface StepState {
    /** The step's name on its tab. */
    String L();

    /** Whether the step is optional; its hint a() then shows under the name. */
    boolean M();

    /** Called when "next" passes the step. */
    void N();

    /** Whether "next" may go on. */
    boolean O();

    /** The error shown when it may not; it may hold HTML. */
    String P();

    /** The optional hint. */
    String a();
}
