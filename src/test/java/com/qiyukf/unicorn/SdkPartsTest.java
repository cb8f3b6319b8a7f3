/*
 * Robolectric tests that check several SDK helpers against the Android framework: the cached user
 * and shop info providers, the default avatar choice, permission checks, a background task that
 * answers on the UI thread, the shared toast and the crash handler. Before each test the SDK is
 * set up with a fresh options object kept in a field. The avatar test changes that object after
 * setup and expects the SDK to pick up the change. Tests with posted work idle the main looper, so
 * queued UI work runs before they check.
 */
package com.qiyukf.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

import com.qiyukf.nim.uikit.UIKitCore;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.async.BackgroundTask;
import com.qiyukf.unicorn.async.CrashHandler;
import com.qiyukf.unicorn.async.ToastUtil;
import com.qiyukf.unicorn.permission.PermissionUtil;
import com.qiyukf.unicorn.storage.UserInfoStore;
import com.qiyukf.unicorn.userinfo.CachedUserInfoProvider;
import com.qiyukf.unicorn.userinfo.ShopInfoProvider;
import com.qiyukf.unicorn.userinfo.SimpleUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {
    private Application app;
    private YSFOptions options;

    @Before
    public void initSdk() {
        app = RuntimeEnvironment.getApplication();
        options = new YSFOptions();
        Unicorn.init(app, "app-key", options, null);
    }

    @Test
    public void cachedUserInfoComesFromTheStoreOnce() {
        CachedUserInfoProvider provider = new CachedUserInfoProvider();
        // Even the visitor's own account gets a blank name here.
        assertEquals("", provider.getUserInfo(UIKitCore.getAccount()).getName());

        // An unknown account is cached as a blank placeholder until cacheUserInfo replaces it.
        assertEquals("", provider.getUserInfo("staff-a").getName());
        // This is saved after "staff-a" was already looked up, so the provider keeps its blank
        // placeholder and does not read the store again.
        UserInfoStore.saveUserInfo(new SimpleUserInfo("staff-a", "Ann", "ann.png"));
        assertEquals("", provider.getUserInfo("staff-a").getName());
        provider.cacheUserInfo("staff-a", "Ann B", "annb.png");
        assertEquals("Ann B", provider.getUserInfo("staff-a").getName());

        // A fresh provider also answers "Ann B", so what cacheUserInfo records outlives the
        // instance.
        assertEquals("Ann B", new CachedUserInfoProvider().getUserInfo("staff-a").getName());
        // The default icon is the application's own icon from its ApplicationInfo.
        assertEquals(app.getApplicationInfo().icon, provider.getDefaultIconResId());
    }

    @Test
    public void shopInfoIsFoundByLowerCaseIdAndMissesAreRetried() {
        ShopInfoProvider provider = new ShopInfoProvider();
        // A miss gives null and, unlike user info, is not cached as a placeholder, so the lookup
        // after cacheShopInfo finds the shop.
        assertNull(provider.findShopInfo("shop-x"));
        provider.cacheShopInfo("Shop-X", "Shop X", "x.png");
        // Ids match whatever their case: cached as "Shop-X", found here as "SHOP-X" and below as
        // "shop-x".
        assertEquals("Shop X", provider.findShopInfo("SHOP-X").getName());
        // A new provider finds the shop too, and getUserInfo gives the shop's avatar.
        assertEquals("x.png", new ShopInfoProvider().getUserInfo("shop-x").getAvatar());
    }

    @Test
    public void avatarsFallBackToTheBundledDrawables() {
        SimpleUserInfo own = new SimpleUserInfo(UIKitCore.getAccount(), "", "");
        SimpleUserInfo staff = new SimpleUserInfo("staff-b", "Bo", "");
        assertEquals("unicorn://" + R.drawable.ysf_def_avatar_user, own.getAvatar());
        assertEquals("unicorn://" + R.drawable.ysf_def_avatar_staff, staff.getAvatar());

        options.uiCustomization = new UICustomization();
        options.uiCustomization.rightAvatar = "me.png";
        options.uiCustomization.leftAvatar = "staff.png";
        // The own avatar is worked out on each call, so the customization set after construction
        // shows at once.
        assertEquals("me.png", own.getAvatar());
        // A staff avatar, once resolved, is kept.
        assertEquals("unicorn://" + R.drawable.ysf_def_avatar_staff, staff.getAvatar());
        // A new staff entry with no avatar takes leftAvatar, while an avatar given to the
        // constructor (next line) wins over it.
        assertEquals("staff.png", new SimpleUserInfo("staff-c", "Cy", "").getAvatar());
        assertEquals("cy.png", new SimpleUserInfo("staff-c", "Cy", "cy.png").getAvatar());
        // Checks that the resource id used in the fallback names a drawable that loads.
        assertTrue(app.getResources().getDrawable(R.drawable.ysf_def_avatar_staff, null) != null);
    }

    @Test
    public void permissionsGrantedDeniedAndNotInitialised() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(PermissionUtil.isRecordAudioPermissionGranted());
        assertFalse(PermissionUtil.isCameraPermissionGranted());
        // This stays false although READ_EXTERNAL_STORAGE is granted, so the storage check needs
        // more than read access.
        assertFalse(PermissionUtil.isStoragePermissionGranted());

        // Clearing the static context stands for PermissionUtil not being set up, and the check
        // then answers false rather than failing.
        ReflectionHelpers.setStaticField(PermissionUtil.class, "appContext", null);
        assertFalse(PermissionUtil.isRecordAudioPermissionGranted());
    }

    @Test
    public void backgroundTaskWorksOnTheWorkerAndAnswersOnTheUiThread() throws Exception {
        final List<String> threads = new ArrayList<>();
        // The second constructor argument names the worker thread, which the first assertion below
        // checks.
        new BackgroundTask<Void, String>(app, "ysf-worker") {
            @Override
            protected String doInBackground() {
                return Thread.currentThread().getName();
            }

            @Override
            protected void onPostExecute(String worker) {
                threads.add(worker);
                threads.add(Thread.currentThread().getName());
            }
        }.execute();

        // Polls for up to 500 rounds of 10 ms, about 5 seconds, idling the main looper each round
        // so the result posted from the worker gets run. It stops as soon as onPostExecute has
        // added its names.
        for (int i = 0; i < 500 && threads.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ysf-worker", threads.get(0));
        // onPostExecute ran on the main looper's thread, not on the worker.
        assertEquals(Looper.getMainLooper().getThread().getName(), threads.get(1));
    }

    @Test
    public void toastUtilReusesOneToast() {
        ToastUtil.showShort("first");
        ToastUtil.showLong("second");
        // Runs whatever the two calls posted to the main looper before the shown toasts are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Toast> toasts = shadowOf(app).getShownToasts();
        // The last two shown toasts are one Toast object, so the second call reused it and only
        // changed its text and duration.
        assertSame(toasts.get(toasts.size() - 2), toasts.get(toasts.size() - 1));
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, toasts.get(toasts.size() - 1).getDuration());
    }

    @Test
    public void crashHandlerLogsSdkCrashesAndChainsEveryCrash() {
        final List<Throwable> reached = new ArrayList<>();
        // This handler is installed before CrashHandler.install, so the crash handler has a
        // previous handler to chain to. It records each throwable that reaches it.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable tr) {
                reached.add(tr);
            }
        });
        CrashHandler.install(app);
        // The log is cleared after install so that only lines written for the crashes are counted.
        ShadowLog.clear();

        Throwable sdkCrash = new IllegalStateException("in the chat SDK");
        // This throwable keeps the stack trace filled in at creation, which runs through this test
        // class in the com.qiyukf.unicorn package. One line is logged under the tag APP.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), sdkCrash);
        assertEquals(1, ShadowLog.getLogsForTag("APP").size());

        Throwable gameCrash = new IllegalStateException("in the game");
        // Replaces the stack trace with a single frame outside the SDK's packages, and the APP log
        // count then stays at 1.
        gameCrash.setStackTrace(new StackTraceElement[] {new StackTraceElement("org.game.Main", "run", "Main.java", 1)});
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), gameCrash);
        assertEquals(1, ShadowLog.getLogsForTag("APP").size());

        // Both crashes, logged or not, reach the earlier handler in the order they were raised.
        assertEquals(2, reached.size());
        assertSame(gameCrash, reached.get(1));
    }
}
