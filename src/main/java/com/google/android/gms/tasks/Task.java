package com.google.android.gms.tasks;

/**
 * The result of an operation that completes later; FailableTask is its basic implementation.
 */
public abstract class Task {
}
