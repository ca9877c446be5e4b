/*
 * Switches the native-ad mode to 1 with a 1-second interval and expects the resulting timer to
 * create Communication.hwNativeView.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MofengNativeTest {
    @Test
    public void platformModeLetsTheTimerLoadTheNativeAd() throws InterruptedException {
        b.d.a.a.d_2.set(1, 1);
        Robolectric.setupActivity(AppActivity.class);
        // Polls up to 50 times 100 ms, about five seconds of real time, idling the looper each
        // round so work posted by the timer runs.
        for (int wait = 0; wait < 50 && Communication.hwNativeView == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(Communication.hwNativeView);
    }
}
