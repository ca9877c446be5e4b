// Stand-in for the base of the game requests to HMS Core.
package com.huawei.hms.support.api.entity.game.internal;

import com.huawei.hms.core.aidl.IMessageEntity;

public class GameBaseRequest implements IMessageEntity {
    private String cpId;
    private String hmsSdkVersionName;

    public void setCpID(String cpId) {
        this.cpId = cpId;
    }

    public void setHmsSdkVersionName(String hmsSdkVersionName) {
        this.hmsSdkVersionName = hmsSdkVersionName;
    }
}
