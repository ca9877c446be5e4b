// Stand-in for the base of HMS Core's game responses: whoever plays HMS Core sets the status code.
package com.huawei.hms.support.api.entity.game.internal;

import com.huawei.hms.core.aidl.IMessageEntity;

public class GameBaseResp implements IMessageEntity {
    public int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
