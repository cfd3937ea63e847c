package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

class ListenerQueue {

    private final Object lock = new Object();

    private Queue listeners;
    private boolean running;

    /**
     * Queues a listener for the next dispatch, making the queue on first use.
     */
    public void add(TaskListener listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayDeque();
            }
            listeners.add(listener);
        }
    }

    /**
     * Hands the task to every queued listener, removing each one as it is
     * called. Does nothing if there is no queue or a dispatch is already
     * in progress.
     */
    public void dispatch(Task task) {
        TaskListener listener;

        synchronized (lock) {
            if (listeners == null || running) {
                return;
            }

            // While set, other dispatch calls return at once, and only this loop drains the queue.
            running = true;
        }

        while (true) {
            synchronized (lock) {
                listener = (TaskListener) listeners.poll();

                if (listener == null) {
                    running = false;
                    break;
                }
            }

            // Runs without holding the lock, so a nested dispatch from here returns immediately
            // because running is still true.
            listener.onComplete(task);
        }
    }
}
