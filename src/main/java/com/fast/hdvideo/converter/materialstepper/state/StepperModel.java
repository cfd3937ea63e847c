/*
 * Ordered list of StepState objects plus a current index; addStep appends a step and a matching
 * false flag, so both lists keep the same length.
 */
package com.fast.hdvideo.converter.materialstepper.state;

import com.fast.hdvideo.converter.materialstepper.StepState;

import java.util.ArrayList;

public class StepperModel {
    private int currentIndex;
    private ArrayList steps = new ArrayList();
    private ArrayList stepFlags = new ArrayList();

    public StepState getCurrentStep() {
        return this.getStep(this.currentIndex);
    }

    public StepState getStep(int index) {
        return (StepState) this.steps.get(index);
    }

    public void addStep(StepState step) {
        this.steps.add(step);
        this.stepFlags.add(false);
    }

    public int getStepCount() {
        return this.steps.size();
    }

    public void setCurrentIndex(int index) {
        // Not range-checked: getCurrentStep throws if the index is outside 0..getStepCount()-1.
        this.currentIndex = index;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }
}
