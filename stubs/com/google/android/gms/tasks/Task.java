/*
 * Stand-in for Play services' task (not on Maven Central): work that ends with a result or an
 * error; its listeners run on the main thread, also when added after it ended.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Unlike Play services' abstract Task, this one has no getResult, getException or isSuccessful, so
 * onComplete listeners cannot read the outcome.
 */
public class Task<T> {
    private static final Executor WORKERS = Executors.newCachedThreadPool();

    public interface Work<T> {
        T run() throws Exception;
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnCompleteListener<T>> completeListeners = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    /** Runs the work off the main thread. */
    public static <T> Task<T> call(Work<T> work) {
        Task<T> task = new Task<>();
        // The work runs on a pooled worker thread, while Play services' Tasks.call runs its
        // Callable on the main thread unless it is given an executor.
        WORKERS.execute(() -> {
            try {
                task.finish(work.run(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }

    private synchronized void finish(T result, Exception error) {
        this.result = result;
        this.error = error;
        done = true;
        for (OnSuccessListener<? super T> listener : successListeners) deliver(listener, null);
        for (OnFailureListener listener : failureListeners) deliver(null, listener);
        for (OnCompleteListener<T> listener : completeListeners) main.post(() -> listener.onComplete(this));
    }

    private void deliver(OnSuccessListener<? super T> onSuccess, OnFailureListener onFailure) {
        main.post(() -> {
            if (error == null && onSuccess != null) onSuccess.onSuccess(result);
            if (error != null && onFailure != null) onFailure.onFailure(error);
        });
    }

    public synchronized Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (done) deliver(listener, null);
        else successListeners.add(listener);
        return this;
    }

    public synchronized Task<T> addOnFailureListener(OnFailureListener listener) {
        if (done) deliver(null, listener);
        else failureListeners.add(listener);
        return this;
    }

    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (done) main.post(() -> listener.onComplete(this));
        else completeListeners.add(listener);
        return this;
    }
}
