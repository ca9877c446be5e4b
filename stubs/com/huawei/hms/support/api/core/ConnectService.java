// Stand-in for the HMS Core notice service: the request goes to HMS Core as "core.getnotice".
package com.huawei.hms.support.api.core;

import com.huawei.hms.support.api.PendingResultImpl;
import com.huawei.hms.support.api.ResolveResult;
import com.huawei.hms.support.api.client.ApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.core.JosGetNoticeResp;

public class ConnectService {
    /**
     * The noticeType and hmsSdkVersion are ignored: only the answer waiting under core.getnotice
     * decides the result.
     */
    public static PendingResult<ResolveResult<JosGetNoticeResp>> getNotice(ApiClient client, int noticeType, String hmsSdkVersion) {
        return new PendingResultImpl<ResolveResult<JosGetNoticeResp>, JosGetNoticeResp>(client, "core.getnotice", null) {
            @Override
            public ResolveResult<JosGetNoticeResp> onComplete(JosGetNoticeResp response) {
                ResolveResult<JosGetNoticeResp> result = new ResolveResult<>(response);
                result.setStatus(Status.SUCCESS);
                return result;
            }
        };
    }
}
