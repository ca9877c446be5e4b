// Stand-in for the HMS task that parseAuthResultFromIntent returns: isSuccessful() whether it
// succeeded, getResult() its result, getException() its exception.
package com.huawei.hmf.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * Success here only means no exception was given; an HMS Task also counts as successful only
     * once it is complete.
     */
    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
