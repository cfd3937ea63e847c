/*
 * Keeps one Boolean per step, all false at start. isStepDone and markStepDone treat step n as
 * index n-1 and map 0 or less to index 0.
 */
package com.fast.hdvideo.converter.materialstepper.state;

import java.util.ArrayList;

public class StepFlags {
    public ArrayList flags = new ArrayList();

    public StepFlags(int count) {
        while (count > 0) {
            this.flags.add(false);
            --count;
        }

    }

    public boolean isStepDone(int step) {
        boolean done;
        if (step > 0) {
            done = (Boolean) this.flags.get(step - 1);
        } else {
            done = (Boolean) this.flags.get(0);
        }
        return done;
    }

    public boolean isStepChecked(int step) {
        // Reads index step directly, so isStepChecked(1) and isStepDone(2) read the same flag.
        return (Boolean) this.flags.get(step);
    }

    public void markStepDone(int step) {
        int index = 0;
        if (step > 0) {
            index = step - 1;
        }

        this.flags.set(index, true);
    }
}
