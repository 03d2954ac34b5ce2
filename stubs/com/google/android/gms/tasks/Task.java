// Stand-in for Google Play services Tasks (play-services-tasks), not served by any registry here.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completes once, with a result or an exception. Listeners added before or after completion run
 * through their executor (the main looper unless one is given) once the task is complete.
 */
public class Task<TResult> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Pending until {@link #complete} is called. */
    protected Task() {
    }

    Task(TResult result, Exception exception) {
        complete(result, exception);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // The real Task throws RuntimeExecutionException here, a subclass of RuntimeException
            // that wraps the same cause.
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Sets the outcome, then runs the listeners that waited for it. */
    protected void complete(TResult value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            // A second call overwrites the outcome here, with no check; the real task throws
            // IllegalStateException when completed twice.
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        run.forEach(Runnable::run);
    }

    private Task<TResult> whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return this;
            }
        }
        executor.execute(action);
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    /** As the real one, the listener is dropped once the activity is gone. */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            if (isSuccessful() && !activity.isDestroyed()) {
                listener.onSuccess(result);
            }
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(executor, () -> {
            if (!isSuccessful()) {
                listener.onFailure(exception);
            }
        });
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }

    /** Runs the continuation on the main looper once this completes; the task it gives decides the outcome. */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Continuation<TResult, Task<TContinuationResult>> continuation) {
        Task<TContinuationResult> outcome = new Task<>();
        whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            try {
                Task<TContinuationResult> next = continuation.then(this);
                next.whenComplete(Runnable::run, () -> outcome.complete(next.result, next.exception));
            } catch (Exception e) {
                outcome.complete(null, e);
            }
        });
        return outcome;
    }
}
