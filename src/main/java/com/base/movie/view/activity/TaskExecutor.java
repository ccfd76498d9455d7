package com.base.movie.view.activity;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

/**
 * TaskExecutor provides methods for executing tasks.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class TaskExecutor {

    /**
     * Executes a task.
     *
     * @param runnable the task to execute.
     */
    public abstract void execute(@NonNull Runnable runnable);

    /**
     * Executes a task on the main thread.
     *
     * @param runnable the task to execute.
     */
    public abstract void postToMainThread(@NonNull Runnable runnable);

    /**
     * Returns true if the current thread is the main thread, false otherwise.
     *
     * @return true if the current thread is the main thread.
     */
    public abstract boolean isMainThread();

}
