// Stand-in for the HMS pending result of a request to HMS Core: setting the callback sends the
// request, and the answer comes back on the main looper through onComplete, or through onError when
// HMS Core gives none.
package com.huawei.hms.support.api;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.core.HmsCore;
import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.ResultCallback;

public abstract class PendingResultImpl<R extends Result, T extends IMessageEntity> implements PendingResult<R> {
    private final String apiName;

    /**
     * The apiClient and request are ignored: only apiName picks the answer waiting in HmsCore.
     */
    public PendingResultImpl(ApiClient apiClient, String apiName, IMessageEntity request) {
        this.apiName = apiName;
    }

    public abstract R onComplete(T response);

    protected R onError(int errorCode) {
        return ErrorResultImpl.failed(getClass(), errorCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setResultCallback(ResultCallback<R> callback) {
        T response = (T) HmsCore.request(apiName);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(
                response == null ? onError(HuaweiApiAvailability.SERVICE_MISSING) : onComplete(response)));
    }
}
