// Stand-in for the HMS ads listener: an ad reports its failures and clicks here.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdFailed(int errorCode) {
    }

    public void onAdClicked() {
    }
}
