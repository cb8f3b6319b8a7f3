/*
 * Exercises the static Utils bridge from a running AppActivity under Robolectric: messages queued
 * for Lua, BDGameSDK login, pay and exit, device and network facts, clipboard, intents, QR codes,
 * location and the WeChat entry screens. Each test builds a fresh AppActivity in startGame and
 * drains whatever startup queued for Lua, so luaMessages() in a test sees only what that test's
 * own calls produced. BDGameSDK's login and pay answers are static and set by the tests, so
 * restoreAnswers puts them back after each one. Android services are set through Robolectric
 * shadows before the Utils call that reads them.
 */
package com.gardabex.thirdpartylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanvira.dxphz.wk.AppActivity;
import com.lanvira.dxphz.wk.wxapi.WXEntryActivity;
import com.lanvira.dxphz.wk.wxapi.WXPayEntryActivity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Kept so analyticsReachUmeng can drive the activity through pause and resume.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void startGame() {
        // setup() runs the activity through create, start and resume, so AppActivity.onCreate has
        // already initialised Utils before any test calls into it.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Discards what startup queued for Lua.
        luaMessages();
    }

    @After
    public void restoreAnswers() {
        // The answers are static on BDGameSDK, so a test that changes them would leak into later
        // tests; the pay test expects the pay answer to be -31 when it starts.
        BDGameSDK.setLoginAnswer(0);
        BDGameSDK.setPayAnswer(-31);
    }

    /**
     * Drains the Lua queue oldest first: getOneMsg returns an empty string once nothing is left.
     * Every queued message must be JSON; a parse error fails the test as an AssertionError.
     */
    private static List<JSONObject> luaMessages() {
        List<JSONObject> messages = new ArrayList<>();
        try {
            for (String msg = Utils.getOneMsg(); !msg.isEmpty(); msg = Utils.getOneMsg()) {
                messages.add(new JSONObject(msg));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return messages;
    }

    @Test
    public void messagesToLuaQueueOldestFirst() throws Exception {
        // Read by hand rather than through luaMessages, because "second" is not JSON and would
        // fail the parse there. formatData puts its five arguments under cmd, data, des, errStr
        // and code, in that order.
        Utils.callLua(Utils.formatData(7, "d", "des", "err", "0"));
        Utils.callLua("second");

        JSONObject first = new JSONObject(Utils.getOneMsg());
        assertEquals(7, first.getInt("cmd"));
        assertEquals("d", first.getString("data"));
        assertEquals("des", first.getString("des"));
        assertEquals("err", first.getString("errStr"));
        assertEquals("0", first.getString("code"));
        // An empty string, not null, marks the empty queue.
        assertEquals("second", Utils.getOneMsg());
        assertEquals("", Utils.getOneMsg());

        // formatUserInfo's second argument becomes sdkAccount, the gender stays an int, and the
        // last argument becomes sdkUserId.
        JSONObject user = new JSONObject(Utils.formatUserInfo("nick", "acc", "a", 2, "area", "id"));
        assertEquals("acc", user.getString("sdkAccount"));
        assertEquals(2, user.getInt("gender"));
        assertEquals("id", user.getString("sdkUserId"));
        assertEquals(5, Utils.addTwoNumbers(2, 3));
    }

    @Test
    public void callbackLuaHandsSuccessAndReleasesTheFunction() {
        // callbackLua hands the string success to Lua function 7 and releases it; its first
        // argument is not among the values handed, and getHanded is null afterwards because the
        // function was released.
        Utils.callbackLua("ignored", 7);

        assertNull(Cocos2dxLuaJavaBridge.getHanded(7));
        assertEquals(Arrays.asList("success"), Cocos2dxLuaJavaBridge.getReleased(7));
    }

    @Test
    public void loginTellsLuaAndShowsTheFloatView() throws Exception {
        // Closed first, so the shown state checked below can only come from the login.
        BDGameSDK.closeFloatView(activity);

        Utils.otherSdkLogin();

        // One successful login queues exactly one message: cmd 6, code "0", and the user JSON as a
        // string under data, whose sdkAccount is the login uid.
        List<JSONObject> messages = luaMessages();
        assertEquals(1, messages.size());
        assertEquals(6, messages.get(0).getInt("cmd"));
        assertEquals("0", messages.get(0).getString("code"));
        JSONObject user = new JSONObject(messages.get(0).getString("data"));
        assertEquals(BDGameSDK.getLoginUid(), user.getString("sdkAccount"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BDGameSDK.isFloatViewShown());

        // The float window's account switch: Lua hears of it, then login runs again.
        BDGameSDK.switchAccount(0);
        // The switch queues cmd 8 first, then the cmd 6 of the repeated login, and nothing else.
        messages = luaMessages();
        assertEquals(8, messages.get(0).getInt("cmd"));
        assertEquals(6, messages.get(1).getInt("cmd"));
        assertEquals(2, messages.size());
    }

    @Test
    public void cancelledOrFailedLoginOnlyShowsAToast() {
        // Answers -20 and -1 each give their own toast text; neither queues anything for Lua,
        // which is checked once at the end.
        BDGameSDK.setLoginAnswer(-20);
        Utils.otherSdkLogin();
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());

        BDGameSDK.setLoginAnswer(-1);
        Utils.otherSdkLogin();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        assertTrue(luaMessages().isEmpty());
    }

    @Test
    public void payReachesTheSdkAndTellsLuaTheResult() throws Exception {
        // Logged in first so the order carries the login uid as cpUid; the login's cmd 6 message
        // is drained so only pay messages remain.
        Utils.otherSdkLogin();
        luaMessages();

        // From these arguments the order gets 600 as the price in cents, ratio 1, and extInfo 42
        // followed by A; the product name, notify URL and 3 are not checked here.
        Utils.otherSdkPay(600, "gold", "order-1", "http://notify", 42, 3);

        PayOrderInfo order = BDGameSDK.getLastOrder();
        assertEquals("order-1", order.getCooperatorOrderSerial());
        assertEquals(600, order.getTotalPriceCent());
        assertEquals(1, order.getRatio());
        assertEquals("42A", order.getExtInfo());
        assertEquals(BDGameSDK.getLoginUid(), order.getCpUid());
        List<JSONObject> messages = luaMessages();
        // Under the pay answer left by restoreAnswers the result reaches Lua as cmd 7 with code
        // "1"; answer 0 gives code "0", and answer -30 queues nothing at all.
        assertEquals(7, messages.get(0).getInt("cmd"));
        assertEquals("1", messages.get(0).getString("code"));

        BDGameSDK.setPayAnswer(0);
        Utils.otherSdkPay(600, "gold", "order-2", "http://notify", 42, 3);
        assertEquals("0", luaMessages().get(0).getString("code"));

        BDGameSDK.setPayAnswer(-30);
        Utils.otherSdkPay(600, "gold", "order-3", "http://notify", 42, 3);
        assertTrue(luaMessages().isEmpty());
    }

    @Test
    public void exitFinishesTheGameAndClosesTheFloatView() {
        // Shown first so that exit's closing of the float view can be observed.
        BDGameSDK.showFloatView(activity);

        Utils.exit();

        assertTrue(activity.isFinishing());
        assertFalse(BDGameSDK.isFloatViewShown());
    }

    @Test
    public void analyticsReachUmeng() {
        // No assertions: the test passes when onEvent, and the pause and resume that AppActivity
        // hands on to Utils, run without throwing.
        Utils.onEvent("level_up");
        controller.pause().resume();
    }

    @Test
    public void deviceFacts() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57);
        // The broadcast receiver runs only once the main looper is idled, so the level is read
        // after that.
        activity.sendBroadcast(battery);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(57, Utils.getBatteryLevel());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // isWifiOpen follows the connected state of the TYPE_WIFI network info, flipping from true
        // to false with it.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.isWifiOpen());
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Utils.isWifiOpen());

        // Both values come from the test build's manifest.
        assertEquals("1", Utils.getVersionCode());
        assertEquals("1.0", Utils.getVersionName());

        // When storage is mounted a trailing slash is appended to the path; any other state, such
        // as removed, gives an empty string.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/", Utils.getExternalStorageDirectory());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals("", Utils.getExternalStorageDirectory());

        // No subscriber id is set on the telephony shadow, so an empty string comes back.
        assertEquals("", Utils.getIMSI());
    }

    @Test
    public void deviceIdFromEachSource() throws Exception {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // A device id comes back with an m prefix: 860000000000001 becomes m860000000000001.
        shadowOf(telephony).setDeviceId("860000000000001");
        assertEquals("m860000000000001", Utils.getEMEI());

        // With no device id, the Wi-Fi MAC is returned as it is, without the prefix.
        shadowOf(telephony).setDeviceId(null);
        assertEquals(((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress(),
                Utils.getEMEI());

        // Without a MAC from Wi-Fi, the network interface's address file is read.
        WifiInfo noMac = ShadowWifiInfo.newInstance();
        // A WifiInfo without a MAC forces the last fallback.
        shadowOf(noMac).setMacAddress(null);
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(noMac);
        File address = new File("/sys/class/net/wlan0/address");
        // Computed here because the file belongs to the host running the test; when it is missing
        // the result is mnoDeviceNum.
        String expected = address.exists() ? "m" + new String(java.nio.file.Files.readAllBytes(address.toPath())).trim() : "mnoDeviceNum";
        assertEquals(expected, Utils.getEMEI());
    }

    @Test
    public void clipboardGivesTheTextBack() {
        // An empty clipboard gives an empty string, not null.
        assertEquals("", Utils.getClipBoardString());
        Utils.setClipBoardString("邀请码 1234");
        assertEquals("邀请码 1234", Utils.getClipBoardString());
        assertTrue(((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }

    @Test
    public void screenBrightness() {
        // The value set is read back within 0.0001.
        Utils.setScreenBrightness(0.3f);
        assertEquals(0.3f, Utils.getScreenBrightness(), 0.0001f);
    }

    @Test
    public void intentsAreStarted() {
        // Each Utils call below starts one activity, taken from the shadow in start order.
        Utils.openUrl("https://example.com/page");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/page"), view.getData());

        Utils.callPhone("10086");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // assertEquals on the whole flag set means NEW_TASK is the only flag on the dial intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, dial.getFlags());

        // installApp starts a view intent for the file with the APK mime type and also finishes
        // the game.
        Utils.installApp("/sdcard/game.apk");
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(new File("/sdcard/game.apk")), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qrCodeDecodesBackToTheText() throws Exception {
        // Returns the path of the image file written for the text at size 200.
        String path = Utils.createQRCodeFunc("https://example.com/invite?code=42", 200);

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // Transparent pixels have the value 0, and RGBLuminanceSource ignores alpha, so without
        // the replacement below they would read as dark modules.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Transparent background: read it as white.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] == 0 ? 0xffffffff : pixels[i];
        }
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("https://example.com/invite?code=42", text);

        // 8000 characters exceed what the largest QR code can hold, and createQRCodeFunc then
        // returns an empty string instead of a path.
        char[] tooLong = new char[8000];
        Arrays.fill(tooLong, 'x');
        assertEquals("", Utils.createQRCodeFunc(new String(tooLong), 200));
    }

    @Test
    public void locationWithGpsOnAndOff() {
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS is on but no fix has arrived yet, so latitude, longitude and distance are all -1.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // No fix yet.
        assertEquals(-1, Utils.getLatitude(), 0);
        assertEquals(-1, Utils.getLongitude(), 0);
        assertEquals(-1, Utils.getLocationDistance(31.2304, 121.4737), 0);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9042);
        here.setLongitude(116.4074);
        // simulateLocation records the fix as the provider's last known location.
        shadowOf(locations).simulateLocation(here);

        assertTrue(Utils.isGpsEnable());
        assertEquals(39.9042, Utils.getLatitude(), 1e-9);
        assertEquals(116.4074, Utils.getLongitude(), 1e-9);
        float[] expected = new float[1];
        // The distance in metres from the given point to the last fix, as Location.distanceBetween
        // computes it.
        Location.distanceBetween(31.2304, 121.4737, 39.9042, 116.4074, expected);
        assertEquals(expected[0], Utils.getLocationDistance(31.2304, 121.4737), 1e-3);

        // Turning GPS off brings back -1 even though a fix was recorded, so the provider state is
        // checked on every call.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(Utils.isGpsEnable());
        assertEquals(-1, Utils.getLatitude(), 0);
        assertEquals(-1, Utils.getLongitude(), 0);
        assertEquals(-1, Utils.getLocationDistance(31.2304, 121.4737), 0);
    }

    @Test
    public void toastMsgShowsItsText() {
        Utils.ToastMsg("欢迎");
        assertEquals("欢迎", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAndAlipayReachTheAdapterWhichHasNoWeChat() {
        // These calls run the WeChat and Alipay paths only to show that none throws;
        // supportedWeiXin is false here, and WX_ACTION_TYPE ends at WX_ACTION_SHARE after the
        // share calls.
        Utils.setWeixinParameter("secret", "key", "wxkey", "wxsecret");
        Utils.weiXinLogin();
        Utils.weiXinPay(9.99f, "gold", "info", "none");
        Utils.aliPay(9.99f, "gold", "info", "none");
        Utils.shareImageToFriend("/sdcard/a.png", 0);
        Utils.shareUrlToFriend("t", "d", "https://example.com", "/sdcard/a.png", 1);
        Utils.shareTextToFriend("hi", 0);
        Utils.shareAppToFriend("t", "d", "/sdcard/app", 0);
        assertFalse(Utils.supportedWeiXin());
        assertEquals(Utils.WX_ACTION_SHARE, Utils.WX_ACTION_TYPE);

        // Both entry screens, given command type 1 on create or as a new intent, stay open and
        // queue nothing for Lua.
        Intent result = new Intent().putExtra("_wxapi_command_type", 1);
        assertFalse(Robolectric.buildActivity(WXEntryActivity.class, result).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().newIntent(result).get().isFinishing());
        assertTrue(luaMessages().isEmpty());
    }
}
