// Stand-in naming one of Huawei's game screens, which BridgeActivity hosts.
package com.huawei.hms.support.api.game.ui;

public class GameNoticeWizard {
}
