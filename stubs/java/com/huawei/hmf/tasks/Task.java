/*
 * Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf), written for this build
 * from the app's callers; HMS is a device service that no registry reachable here serves, and
 * this stand-in reports it as not available, so the app takes its Google path.
 * A task that is already complete, with a result or with a failure; listeners added to it are
 * called at once.
 */
package com.huawei.hmf.tasks;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
