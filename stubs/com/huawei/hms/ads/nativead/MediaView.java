// Stand-in for the HMS native ad's media view: content shows as a plain grey area.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // This stub only paints the view grey, while the HMS MediaView shows the ad's image or
        // video.
        setBackgroundColor(mediaContent == null ? Color.TRANSPARENT : Color.GRAY);
    }
}
