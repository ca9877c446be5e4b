// Stand-in for the HMS native ad's media content.
package com.huawei.hms.ads.nativead;

public class MediaContent {
}
