// Stand-in for the HMS pending result: the request goes out when its callback is set.
package com.huawei.hms.support.api.client;

public interface PendingResult<R extends Result> {
    void setResultCallback(ResultCallback<R> callback);
}
