// Stand-in for HMS Core's game.addplayerinfo response.
package com.huawei.hms.support.api.entity.game.internal;

import com.huawei.hms.core.aidl.IMessageEntity;

public class AddPlayerInfoResp implements IMessageEntity {
    public String rtnCode;

    public String getRtnCode() {
        return rtnCode;
    }
}
