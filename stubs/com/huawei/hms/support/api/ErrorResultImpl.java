// Stand-in for the HMS pending result that fails at once with a status code.
package com.huawei.hms.support.api;

import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ErrorResultImpl<R extends Result> implements PendingResult<R> {
    private final int statusCode;

    public ErrorResultImpl(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(failed(getClass(), statusCode));
    }

    /** The result type that a subclass names first among its type arguments, with the failed status. */
    @SuppressWarnings("unchecked")
    static <R extends Result> R failed(Class<?> subclass, int statusCode) {
        Type type = ((ParameterizedType) subclass.getGenericSuperclass()).getActualTypeArguments()[0];
        Class<?> resultClass = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        try {
            R result = (R) resultClass.getDeclaredConstructor().newInstance();
            result.setStatus(new Status(statusCode));
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
