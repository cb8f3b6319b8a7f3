/*
 * Checks WelcomeActivity's start-up: with the SDK's init answer 0 it reads APPID and AppKey from
 * the manifest, starts AppActivity and finishes itself. With init answer -10 it shows a toast,
 * starts nothing and still finishes.
 */
package com.lanvira.dxphz.wk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void restoreInitAnswer() {
        // The init answer is static on BDGameSDK, so it is put back to 0 for later tests.
        BDGameSDK.setInitAnswer(0);
    }

    @Test
    public void startsTheGameWithTheManifestSettings() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // These values come from the test build's manifest metadata.
        assertEquals(1000000, welcome.APPID);
        assertEquals("YOUR_BAIDU_APP_KEY", welcome.AppKey);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void failedSdkInitShowsToastAndFinishes() {
        // Makes SDK initialisation fail.
        BDGameSDK.setInitAnswer(-10);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals("启动失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }
}
