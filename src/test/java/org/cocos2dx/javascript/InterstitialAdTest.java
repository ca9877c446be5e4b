/*
 * ShowInterstitialAd shows a loaded ad as a dialog; when no ad is ready the call shows nothing and
 * starts a load, which is ready after the main looper runs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    @Test
    public void loadedInterstitialShowsAndAnUnloadedOneLoadsAgain() {
        Robolectric.setupActivity(AppActivity.class);
        Communication.ShowInterstitialAd();
        assertEquals("Interstitial ad YOUR_INTERSTITIAL_AD_ID", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // After the first show this call opens no dialog and the latest one stays dismissed;
        // idling then lets the new load finish.
        Communication.ShowInterstitialAd();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        Communication.ShowInterstitialAd();
        assertEquals(true, ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
