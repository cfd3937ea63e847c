/*
 * A tabbed step-by-step screen built in code. A subclass calls addStep and the setters before
 * super.onCreate, because onCreate sizes the done-flags, adds one hidden fragment per step and
 * reads showPrevious at that point. From then on the model's current index decides which fragment
 * is shown and which tab is bold. next() and open() are the only places that move it, and both
 * redraw the tabs. The current index and the done-flags are saved across configuration changes and
 * restored in onCreate.
 */
package com.fast.hdvideo.converter.materialstepper.style;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fast.hdvideo.converter.materialstepper.AbstractStep;
import com.fast.hdvideo.converter.materialstepper.StepState;
import com.fast.hdvideo.converter.materialstepper.state.StepFlags;
import com.fast.hdvideo.converter.materialstepper.state.StepperModel;

import java.util.ArrayList;

/**
 * The tabbed stepper: a tab per step, the current step's view, "next" and, after
 * showPreviousButton(), "previous". A subclass sets it up and adds its steps before
 * super.onCreate.
 */
public class TabStepper extends AppCompatActivity {
    /**
     * The step fragments live in this frame. Each one is tagged "step" + index so that a recreated
     * activity can find it again.
     */
    private static final int STEP_CONTAINER = android.R.id.tabcontent;
    private StepperModel model = new StepperModel();
    private StepFlags flags;
    /**
     * This stays 0 unless setErrorTimeout is called. In that case the error is hidden on the next
     * pass of the message queue.
     */
    private int errorTime;
    private boolean linear;
    private boolean tabsLocked;
    private boolean showPrevious;
    private LinearLayout tabs;
    private TextView error;

    /**
     * Posted on the error view itself, so it runs on the UI thread.
     */
    private final Runnable hideError = new Runnable() {
        @Override
        public void run() {
            error.setVisibility(View.GONE);
        }
    };

    /** How long an error shows, in milliseconds. */
    public void setErrorTimeout(int errorTime) {
        this.errorTime = errorTime;
    }

    /** When true, a tab opens only once the steps before it are done. */
    public void setLinear(boolean linear) {
        this.linear = linear;
    }

    /** The alternative tab style; only the plain one, false, is built. */
    public void setAlternativeTab(boolean alternativeTabs) {
    }

    /** Tabs take no touch. */
    public void disableTouch() {
        this.tabsLocked = true;
    }

    /** Shows a "previous" button. */
    public void showPreviousButton() {
        this.showPrevious = true;
    }

    public void addStep(AbstractStep step) {
        this.model.addStep(step);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The step count comes from addStep calls made before this point. A step added later has
        // no done-flag.
        this.flags = new StepFlags(this.model.getStepCount());
        // After a configuration change the restored step fragments stand in for the new ones.
        if (bundle != null) {
            // The subclass's fresh steps are replaced by the fragments the FragmentManager
            // restored under the same tags, so the model points at the fragments that are actually
            // attached.
            StepperModel restored = new StepperModel();
            for (int i = 0; i < this.model.getStepCount(); i++) {
                restored.addStep((StepState) getFragmentManager().findFragmentByTag("step" + i));
            }
            restored.setCurrentIndex(bundle.getInt("current"));
            this.model = restored;
            // This overwrites the new flags with the saved list, keeping the check marks from
            // before the recreation.
            this.flags.flags = (ArrayList) bundle.getSerializable("done");
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this, null);
        root.addView(toolbar);
        this.tabs = new LinearLayout(this);
        root.addView(this.tabs);
        FrameLayout content = new FrameLayout(this);
        content.setId(STEP_CONTAINER);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        this.error = new TextView(this);
        this.error.setId(android.R.id.message);
        this.error.setVisibility(View.GONE);
        root.addView(this.error);
        LinearLayout buttons = new LinearLayout(this);
        root.addView(buttons);
        Button previous = new Button(this);
        previous.setId(android.R.id.button2);
        previous.setText("Previous");
        // This is read only here, so a later showPreviousButton call has no effect on the screen.
        previous.setVisibility(this.showPrevious ? View.VISIBLE : View.GONE);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.getCurrentIndex() > 0) {
                    open(model.getCurrentIndex() - 1);
                }
            }
        });
        buttons.addView(previous);
        Button next = new Button(this);
        next.setId(android.R.id.button1);
        next.setText("Next");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
        buttons.addView(next);
        setContentView(root);
        setSupportActionBar(toolbar);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < this.model.getStepCount(); i++) {
            Fragment step = (Fragment) this.model.getStep(i);
            // Restored fragments are already attached, so they are only shown or hidden, never
            // added again.
            if (bundle == null) {
                transaction.add(STEP_CONTAINER, step, "step" + i);
            }
            if (i == this.model.getCurrentIndex()) {
                transaction.show(step);
            } else {
                transaction.hide(step);
            }
        }
        transaction.commit();
        showTabs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current", this.model.getCurrentIndex());
        outState.putSerializable("done", this.flags.flags);
    }

    private void next() {
        StepState step = this.model.getCurrentStep();
        if (!step.nextIf()) {
            this.error.setText(Html.fromHtml(step.error()));
            this.error.setVisibility(View.VISIBLE);
            // Removing the pending hide first makes a repeated refusal restart the full timeout
            // instead of hiding early.
            this.error.removeCallbacks(this.hideError);
            this.error.postDelayed(this.hideError, this.errorTime);
            return;
        }
        step.onNext();
        // Done-flags are 1-based. Passing step 0 marks 1, and showTabs checks isStepDone(i + 1)
        // for tab i.
        this.flags.markStepDone(this.model.getCurrentIndex() + 1);
        // On the last step there is nowhere to move. The tabs are only redrawn so that the last
        // tab gets its check mark.
        if (this.model.getCurrentIndex() < this.model.getStepCount() - 1) {
            open(this.model.getCurrentIndex() + 1);
        } else {
            showTabs();
        }
    }

    private void open(int index) {
        // The current step must be read before setCurrentIndex changes it. Otherwise the step
        // being left would stay visible.
        getFragmentManager().beginTransaction().hide((Fragment) this.model.getCurrentStep()).show((Fragment) this.model.getStep(index)).commit();
        this.model.setCurrentIndex(index);
        showTabs();
    }

    // One tab per step: done ones carry a check mark and the current one is bold.
    private void showTabs() {
        this.tabs.removeAllViews();
        for (int i = 0; i < this.model.getStepCount(); i++) {
            final int index = i;
            StepState step = this.model.getStep(i);
            TextView tab = new TextView(this);
            tab.setPadding(16, 16, 16, 16);
            // Tab i shows "✓ " once flag i + 1 is set, or its 1-based number otherwise, e.g. "2
            // Name". An optional step adds its hint on a second line.
            tab.setText((this.flags.isStepDone(i + 1) ? "\u2713 " : (i + 1) + " ") + step.name() + (step.isOptional() ? "\n" + step.optional() : ""));
            tab.setTypeface(null, i == this.model.getCurrentIndex() ? Typeface.BOLD : Typeface.NORMAL);
            if (!this.tabsLocked) {
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A linear stepper opens a tab once the step before it is done.
                        if (!linear || index == 0 || flags.isStepDone(index)) {
                            open(index);
                        }
                    }
                });
            }
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            this.tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
