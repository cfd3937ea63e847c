/*
 * Checks FailableTask's failure path. Listeners hear a failure once, in the order added, and
 * setException rejects null and a repeat with the messages shown. A listener added after failure
 * runs within addListener, and one it adds runs only after it returns.
 */
package com.google.android.gms.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FailableTaskTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an untouched task and an
     * empty heard.
     */
    private final FailableTask task = new FailableTask();
    private final List<String> heard = new ArrayList<>();

    private TaskListener listener(final String name) {
        return new TaskListener() {
            @Override
            public void onComplete(Task completed) {
                assertEquals(task, completed);
                heard.add(name);
            }
        };
    }

    @Test
    public void aFailedTasksListenersHearItOnce() {
        this.task.addListener(listener("first"));
        this.task.addListener(listener("second"));
        this.task.setException(new RuntimeException("failed"));
        assertEquals(Arrays.asList("first", "second"), this.heard);
    }

    @Test
    public void aTaskFailsOnceAndOnlyWithAnException() {
        // The null check throws before anything changes, so the next setException still completes
        // the task.
        assertEquals("Exception must not be null", assertThrows(NullPointerException.class, () -> this.task.setException(null)).getMessage());
        this.task.addListener(listener("listener"));
        this.task.setException(new RuntimeException("failed"));
        assertEquals("Task is already complete", assertThrows(IllegalStateException.class, () -> this.task.setException(new RuntimeException("again"))).getMessage());
        assertEquals(Arrays.asList("listener"), this.heard);
    }

    @Test
    public void lateAndNestedListenersHearItInTheSameDrain() {
        this.task.setException(new RuntimeException("failed"));
        this.task.addListener(new TaskListener() {
            @Override
            public void onComplete(Task completed) {
                heard.add("late");
                task.addListener(listener("added during dispatch"));
                heard.add("late returns");
            }
        });
        // added during dispatch comes after late returns: a listener added inside a callback waits
        // until that callback returns instead of running inside it.
        assertEquals(Arrays.asList("late", "late returns", "added during dispatch"), this.heard);
    }
}
