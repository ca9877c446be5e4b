/*
 * Checks how Communication shows its single native ad: where it sits, what fills it and the ways
 * it goes away, plus how initNativeAdView treats missing fields. showNative calls ShowNative, lets
 * the main looper finish the load and returns the static view.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hdty.tqdzz.huawei.R;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private static NativeView showNative() {
        Communication.ShowNative();
        shadowOf(Looper.getMainLooper()).idle();
        return Communication.hwNativeView;
    }

    @Test
    public void oneCentredAdShowsUntilClosedOrClicked() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        View content = controller.get().findViewById(android.R.id.content);
        int windowWidth = controller.get().getWindow().getDecorView().getWidth();

        NativeView ad = showNative();
        assertSame(content, ad.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.getLayoutParams();
        // Width is 60% of the window, cut to an int: a 1080-pixel window gives 648.
        assertEquals((int) (windowWidth * 0.6), params.width);
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals("Native ad YOUR_NATIVE_AD_ID", ((TextView) ad.findViewById(R.id.ad_title)).getText().toString());
        // A second request while the ad is attached returns the same view rather than adding
        // another.
        assertSame(ad, showNative());

        ad.findViewById(R.id.closeBtn).performClick();
        assertNull(ad.getParent());

        // After the close button removed it, showing again attaches an ad again.
        NativeView clicked = showNative();
        clicked.findViewById(R.id.ad_call_to_action).performClick();
        // Clicking the call to action leaves the ad on screen; it is removed once the activity
        // pauses and resumes.
        assertSame(content, clicked.getParent());
        controller.pause().resume();
        assertNull(clicked.getParent());
    }

    @Test
    public void adWithoutSourceOrCallToActionHidesThoseViews() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NativeView view = (NativeView) activity.getLayoutInflater().inflate(R.layout.ad_native, null);
        // A NativeAd with only a title leaves the source and call-to-action views invisible, not
        // gone, so they still keep their layout space.
        Communication.initNativeAdView(new NativeAd("Title", null, null, null), view);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_source).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ad_call_to_action).getVisibility());
    }
}
