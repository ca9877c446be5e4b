// Stand-in for the result of Huawei's protocol screen, read from the intent it hands back: its code
// and the protocol type that the screen was opened with.
package com.huawei.hms.support.api.entity.game;

import android.content.Intent;

public class ProtocolIntentResult {
    private final int code;
    private final int protocolType;

    private ProtocolIntentResult(int code, int protocolType) {
        this.code = code;
        this.protocolType = protocolType;
    }

    public static ProtocolIntentResult build(Intent intent) {
        return new ProtocolIntentResult(intent.getIntExtra("code", -1), intent.getIntExtra("intent.extra.protocol.type", 0));
    }

    public int getCode() {
        return code;
    }

    public int getProtocolType() {
        return protocolType;
    }
}
