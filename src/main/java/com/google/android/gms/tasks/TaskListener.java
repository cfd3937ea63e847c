/*
 * Callback that ListenerQueue.dispatch calls, then drops, once per queued entry, passing the task.
 */
package com.google.android.gms.tasks;

interface TaskListener {
    void onComplete(Task task);
}
