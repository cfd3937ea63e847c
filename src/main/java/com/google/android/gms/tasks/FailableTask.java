package com.google.android.gms.tasks;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A basic implementation of {@link Task}.
 */
final class FailableTask extends Task {

    private final Object lock = new Object();
    private final ListenerQueue listeners = new ListenerQueue();

    private boolean isComplete;
    private Exception exception;

    private void checkNotComplete() {
        Preconditions.checkState(!isComplete, "Task is already complete");
    }

    /**
     * Queues a listener; one added after the task completed hears it at once.
     */
    public void addListener(TaskListener listener) {
        listeners.add(listener);

        synchronized (lock) {
            if (!isComplete) {
                return;
            }
        }

        listeners.dispatch(this);
    }

    /**
     * Sets the failure exception for this task, and tells its listeners
     * that it has failed.
     */
    public void setException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");

        synchronized (lock) {
            checkNotComplete();
            // Set together with the check under the lock, so a second setException throws and
            // listeners are dispatched once.
            isComplete = true;
            this.exception = exception;
        }

        // Outside the lock, so listener callbacks never run while it is held.
        listeners.dispatch(this);
    }
}
