/*
 * Static bridge between a Cocos2d-x Lua game layer and Android, push, feedback, Weixin, payment
 * and QR-code services. initThirdPatyLibrary must run first: it stores the Activity in m_context,
 * which nearly every method dereferences, registers the battery receiver and push, and forwards
 * onCreate to the SDK adapter. Most UI or SDK calls are posted to the UI thread with
 * runOnUiThread; results for Lua are built as JSON by formatData, queued with callLua and polled
 * through getOneMsg. Shared static state includes BATTERY_LEVEL set by a broadcast receiver,
 * FEED_BACK_COUNT set by the unread listener, and WX_ACTION_TYPE set before Weixin login or share
 * requests.
 */
package com.gardabex.thirdpartylibrary;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.demo.application.QiyuKF;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member except the field m is static, so one Activity and one SDK adapter are shared
 * process-wide.
 */
public class Utils {
	public static final int WX_ACTION_LOGIN = 1;
	public static final int WX_ACTION_SHARE = 2;
	/**
	 * Records whether the latest Weixin request was a login or a share; it starts at 0, which
	 * matches neither constant, and shareAppToFriend leaves it unchanged.
	 */
	public static int WX_ACTION_TYPE = 0;

	

	/**
	 * Command codes that go into the "cmd" key of formatData output, so Lua can tell which
	 * callback a queued message answers.
	 */
	public static final int CMD_WX_LOGIN_SUCCESS = 1;
	public static final int CMD_WX_SHARE_SUCCESS = 2;
	public static final int CMD_WX_RECHARGE_CALLBACK = 3;
	public static final int CMD_ALIPAY_RECHARGE_CALLBACK = 4;
	public static final int APPLE_PAY_CALLBACK = 5;
	public static final int OTHER_SDK_LOGIN_CALLBACK = 6;
	public static final int OTHER_SDK_RECHARGE_CALLBACK = 7;
	public static final int OTHER_SDK_SWITCH_ACCOUNT_CALLBACK = 8;

	/**
	 * Shares the value 1 with CMD_WX_LOGIN_SUCCESS.
	 */
	static final int CMD_WXLOGIN_SUCCESS = 1;

	// 共有属性
	private static Activity m_context = null;
	/**
	 * Created at class load, before any Activity exists, so the context is handed to it on each
	 * call rather than at construction.
	 */
	private static OtherSdkInterface m_otherSdkInterface = new BaiDuSdk();

	private static String m_luaCallBackName = "";

	private static BroadcastReceiver m_batteryLevelRecv;
	private static IntentFilter m_batteryLevelFilter;
	/**
	 * Written from the battery receiver's onReceive and read by getBatteryLevel; stays 0 until the
	 * first broadcast arrives.
	 */
	public static int BATTERY_LEVEL = 0;
	/**
	 * Written by the unread listener under the Utils.class lock; getUnReadFeedBackMsgCount is
	 * static synchronized, so it takes the same lock.
	 */
	public static int FEED_BACK_COUNT = 0;

	Message m = null;
	

	// 初始化内容
	public static void initThirdPatyLibrary(Activity context) {
		// Assigned before registBatteryStateBroadcast and onCreate, because both read m_context.
		m_context = context;
		registBatteryStateBroadcast();
		
		  // 注册推送服务
        XGPushManager.registerPush(context,
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        // The registration result is only logged; the token in data is not stored.
                        Log.e("AAA",
                                    "+++ register push sucess. token:" + data);
                    }
                    @Override
                    public void onFail(Object data, int errCode, java.lang.String msg) {
                        Log.e("AAA",
                        		"+++ register push fail. token:" + data
                                        + ", errCode:" + errCode + ",msg:"
                                        + msg);                        
                        
                    }
                });
        Log.e("AAA","init");
		// 初始化
		onCreate();
	}

	public static void addUnreadCountChangeListener(boolean b) {
		Unicorn.addUnreadCountChangeListener(listener, b);
	}
	private static UnreadCountChangeListener listener = new UnreadCountChangeListener() {
		
		@Override
		public void onUnreadCountChange(int count) {
			// Only positive counts are stored, so a drop to zero does not clear FEED_BACK_COUNT;
			// only getUnReadFeedBackMsgCount resets it.
			if(count > 0){
				synchronized (Utils.class) {
					FEED_BACK_COUNT = count;
				}
			}
		}
	};

	// 和lua交互调用的接口.比如两个数的相加
	// 直接调用cocos2dx的接口就可以了.
	public static int addTwoNumbers(int a, int b) {
		return a + b;
	}

	// 回调lua的函数
	// m_luaFun 是cocos2dx内部实现函数, 函数名字根据参数的类型不同,所以请自己查看c++的源码
	public static void callbackLua(String tipInfo, int m_luaFun) {
		// Lua always receives the literal "success", and the handle is released right after, so
		// each function handle can be called back once.
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(m_luaFun, "success");
		Cocos2dxLuaJavaBridge.releaseLuaFunction(m_luaFun);
	}
	/**
	 * Vector locks each call on its own, but the explicit lock on m_msgs makes the size check, get
	 * and remove in getOneMsg one atomic step.
	 */
	public static Vector<String> m_msgs = new Vector<String>();
	//调用lua的函数,不要直接调用上面的 callbackLua()
	//直接存储,lua在定时器里面直接拿
	public static void callLua(String msg){
		synchronized (m_msgs) {
			m_msgs.add(msg);
		}
	}
	
	//提供给cocos2dx层每隔一段时间去拿的接口
	public static String getOneMsg(){
		synchronized (m_msgs) {
			String str = "";
			// Returns the oldest message first, or "" when the queue is empty. For example, after
			// callLua("a") and callLua("b"), three calls return "a", then "b", then "".
			if(m_msgs.size() > 0){
				str = new String(m_msgs.get(0));
				m_msgs.remove(0);
			}
			return str;
		}
	}

	
	public static void setGlobalCallbackName(String name) {
		m_luaCallBackName = name;
	}

	public static void setWeixinParameter(String appSecret, String appKey,
			String wxKey, String wxsecret) {
		// Reads m_context, so it needs initThirdPatyLibrary to have run.
		m_otherSdkInterface.setWeixinParameter(m_context, appSecret, appKey,
				wxKey, wxsecret);
	}
	
	public static void initFeedBack(final int groupId, final String sdkName,
			final String spreaderName){
		m_context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Passes the device id from getEMEI and the app name resource. The unread listener
				// is registered only after the feedback SDK is initialised on the UI thread.
				QiyuKF.INSTANCE.initQiyuKf(groupId, sdkName, getEMEI(), spreaderName, m_context.getString(R.string.app_name),
						m_context);
				addUnreadCountChangeListener(true);
			}
		});
	}

	public static void weiXinLogin() {
		// Does nothing when m_context is null; most other methods dereference m_context without
		// this check.
		if (m_context != null) {
			m_context.runOnUiThread(new Runnable() {
				public void run() {
					WX_ACTION_TYPE = WX_ACTION_LOGIN;
					m_otherSdkInterface.weiXinLogin();
				}
			});
		}
	}

	public static String formatData(int cmd, String data, String des,
			String errStr, String code) {
		// android's JSONObject.put with a null value removes the key, so a null argument leaves
		// that key out. For example, formatData(1,"tok","ok","","0") yields keys cmd=1, des="ok",
		// data="tok", errStr="" and code="0". A JSONException yields "".
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("cmd", cmd);
			jObj.put("des", des);
			jObj.put("data", data);
			jObj.put("errStr", errStr);
			jObj.put("code", code);
			return jObj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}
	public static String formatUserInfo(String nickName, String sdkAccount,
			String account, int gender, String area, String sdkUserId) {
		// Same pattern as formatData; gender is stored as a number, and "" is returned if
		// serialisation fails.
		JSONObject json = new JSONObject();
		try {
			json.put("nickName", nickName);
			json.put("sdkAccount", sdkAccount);
			json.put("account", account);
			json.put("gender", gender);
			json.put("area", area);
			json.put("sdkUserId", sdkUserId);
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static void ToastMsg(final String msg) {
		if (m_context != null) {
			// Posting to the UI thread lets callers on the game thread show a toast.
			m_context.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(m_context, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	public static void shareImageToFriend(final String imgPath, final int scene) {
		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The flag is set inside the runnable, so it changes only when the UI thread runs
				// it, just before the share call.
				WX_ACTION_TYPE = WX_ACTION_SHARE;
				m_otherSdkInterface.shareImageToFriend(m_context, imgPath,
						scene);
			}
		});
	}

	public static void shareUrlToFriend(final String title,
			final String description, final String url, final String imgPath,
			final int scene) {

		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WX_ACTION_TYPE = WX_ACTION_SHARE;
				m_otherSdkInterface.shareUrlToFriend(m_context, title,
						description, url, imgPath, scene);
			}
		});
	}

	public static void shareTextToFriend(String text, int scene) {
		// Unlike the other share methods, this one runs on the calling thread.
		WX_ACTION_TYPE = WX_ACTION_SHARE;
		m_otherSdkInterface.shareTextToFriend(m_context, text, scene);
	}

	public static void shareAppToFriend(final String title,
			final String description, final String path, final int scene) {
		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_otherSdkInterface.shareAppToFriend(m_context, title,
						description, path, scene);
			}
		});
	}

	public static void setScreenBrightness(final float brightness) {
		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Window window = m_context.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				// Values from 0 to 1 override the window brightness; a negative value such as
				// BRIGHTNESS_OVERRIDE_NONE (-1) defers to the system setting.
				lp.screenBrightness = brightness;
				window.setAttributes(lp);
			}
		});
	}

	public static float getScreenBrightness() {
		Window window = m_context.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Reports the window override, not the system brightness, so it is -1 until
		// setScreenBrightness has applied a value.
		return lp.screenBrightness;
	}
	
	public static void registBatteryStateBroadcast() {
		m_batteryLevelRecv = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Stores the raw "level" extra without dividing by the "scale" extra, so it reads
				// as a percentage only when scale is 100.
				BATTERY_LEVEL = intent.getIntExtra("level", 0);
			}
		};
		m_batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
		// right after registration.
		m_context.registerReceiver(m_batteryLevelRecv, m_batteryLevelFilter);
	}

	public static void unRegistBatteryStateBroadcast() {
		// unregisterReceiver throws IllegalArgumentException if this receiver is not registered on
		// m_context, so this call must follow registBatteryStateBroadcast.
		m_context.unregisterReceiver(m_batteryLevelRecv);
	}

	public static int getBatteryLevel() {
		return BATTERY_LEVEL;
	}

	public static boolean isWifiOpen() {
		ConnectivityManager manager = (ConnectivityManager) m_context
				.getSystemService(m_context.CONNECTIVITY_SERVICE);
		NetworkInfo.State wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.getState();
		// CONNECTING also counts as open, so true can come back before the link carries traffic.
		if (wifi == NetworkInfo.State.CONNECTED
				|| wifi == NetworkInfo.State.CONNECTING) {
			return true;
		} else {
			return false;
		}
	}

	public static void installApp(final String path) {
		m_context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(path)),
						"application/vnd.android.package-archive");
				m_context.startActivity(intent);
				// The game Activity is finished right after the installer starts.
				m_context.finish();
			}
		});

	}

	public static String getVersionCode() {
		String versionCode = "";
		PackageManager packageManager = m_context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(
					m_context.getPackageName(), 0);
			// Converted to a decimal string; "" is returned if the package lookup fails.
			versionCode = packageInfo.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;

	}

	public static String getVersionName() {
		String versionCode = "";
		PackageManager packageManager = m_context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(
					m_context.getPackageName(), 0);
			// The local named versionCode holds versionName here.
			versionCode = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;

	}

	public static String getExternalStorageDirectory() {
		// A trailing slash is added so callers can append a file name; "" is returned when storage
		// is not mounted.
		return getExternalStorageDirectoryIsExist() ? Environment
				.getExternalStorageDirectory().getPath() + "/" : "";
	}

	public static boolean getExternalStorageDirectoryIsExist() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	public static void setClipBoardString(final String text) {
		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The clipboard is written only on API levels above HONEYCOMB (11); below that, a
				// toast is shown instead.
				if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
					ClipboardManager cm = (ClipboardManager) m_context
							.getSystemService(m_context.CLIPBOARD_SERVICE);
					ClipData mClipData = ClipData.newPlainText("Label", text);
					cm.setPrimaryClip(mClipData);
				} else {
					Toast.makeText(m_context, "复制到剪切板失败，系统版本过低",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public static String getClipBoardString() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager cm = (ClipboardManager) m_context
					.getSystemService(m_context.CLIPBOARD_SERVICE);
			// 只包含文本
			ClipDescription description = cm.getPrimaryClipDescription();
			// The MIME check runs before getItemAt(0), so only a plain-text clip is read, and only
			// its first item; an empty or non-text clipboard gives "".
			if (description != null && description.hasMimeType(
					ClipDescription.MIMETYPE_TEXT_PLAIN)) {
				ClipData cdText = cm.getPrimaryClip();
				ClipData.Item item = cdText.getItemAt(0);
				return item.getText() == null ? "" : item.getText().toString();
			} else {
				return "";
			}
		} else {
			return "";
		}
	}

	public static boolean supportedWeiXin() {
		return m_otherSdkInterface.supportedWeiXin();
	}

	public static void openUrl(final String url) {
		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				// The string equals Intent.ACTION_VIEW, so the system picks whichever app handles
				// the URI scheme.
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);
				m_context.startActivity(intent);
			}
		});
	}

	public static void callPhone(final String phoneNumber) {
		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri
						.parse("tel:" + phoneNumber));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				m_context.startActivity(intent);
			}
		});
	}

	public static Bitmap createQRCode(String str, int widthAndHeight)
			throws WriterException {
		Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
		// The UTF-8 character-set hint lets non-ASCII text be encoded. The matrix is requested as
		// widthAndHeight square, and its real size is read back below.
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		BitMatrix matrix = new MultiFormatWriter().encode(str,
				BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// New int arrays start at 0, which is fully transparent in ARGB_8888, so only the set
		// modules are painted opaque black and the background stays transparent.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (matrix.get(x, y)) {
					// Row-major index: with width 200, module (x=5, y=2) lands at pixels[405].
					pixels[y * width + x] = Color.BLACK;
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	public static String createQRCodeFunc(String url, int size) {
		try {
			Bitmap bm = createQRCode(url, size);
			// The file goes to the app's private files dir under the fixed name qt.png, so each
			// call overwrites the previous image.
			String path = m_context.getFilesDir().getPath() + "/";
			String filename = "qt.png";
			String fullPath = path + filename;
			File file = new File(fullPath);
			// try-with-resources closes bos before out. An IOException while writing, or a
			// WriterException while encoding, returns "" instead of the path.
			try (FileOutputStream out = new FileOutputStream(file);
					BufferedOutputStream bos = new BufferedOutputStream(out)) {
				bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
				bos.flush();
			} catch (IOException e) {
				e.printStackTrace();
				return "";
			}
			return fullPath;
		} catch (WriterException e) {
			e.printStackTrace();
			return "";
		}
	}

	public static double getLocationDistance(double lat, double lgt) {
		LocationManager locationManager = (LocationManager) m_context
				.getSystemService(Context.LOCATION_SERVICE);
		// Returns -1 when GPS is off or has no fix yet. Since -1 is also a valid latitude or
		// longitude, callers should check isGpsEnable() first.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return -1;
		}
		Location location = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			return -1;
		}
		float[] results = new float[1];

		// distanceBetween writes the distance in meters into results[0]. It is measured against
		// the last known GPS fix, whatever its age.
		Location.distanceBetween(lat, lgt, location.getLatitude(),
				location.getLongitude(), results);
		return results[0];
	}

	public static double getLatitude() {

		LocationManager locationManager = (LocationManager) m_context
				.getSystemService(Context.LOCATION_SERVICE);
		// Same -1 rules as getLocationDistance.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return -1;
		}
		Location location = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return location == null ? -1 : location.getLatitude();
	}

	public static double getLongitude() {
		LocationManager locationManager = (LocationManager) m_context
				.getSystemService(Context.LOCATION_SERVICE);
		// Same -1 rules as getLocationDistance.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return -1;
		}
		Location location = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return location == null ? -1 : location.getLongitude();
	}

	public static boolean isGpsEnable() {
		LocationManager locationManager = (LocationManager) m_context
				.getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	// 该接口设计上有失败的风险,所以慎用..但是用来生成唯一的设备id还是可以的
	public static String getEMEI() {										
		// Tries, in order: the telephony device id, the WifiInfo MAC, then the first line of
		// /sys/class/net/wlan0/address, and finally "noDeviceNum". The result is prefixed with
		// "m", so it is never null.
		String deviceId = null;
		TelephonyManager telephonyManager = (TelephonyManager) m_context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephonyManager != null) {
			deviceId = telephonyManager.getDeviceId();
		}
		if (deviceId == null) {
			// 如果在IMEI未开启的情况下,采用mac地址作为设备码
			WifiManager wifi = (WifiManager) m_context.getSystemService(m_context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String macadress = null;
			if (info != null) {
				macadress = info.getMacAddress();
				if (macadress != null) {
					return macadress;
				}
			}
			String macSerial = null;
			String line = "";
			Process process = null;
			try {
				process = Runtime.getRuntime().exec( "cat /sys/class/net/wlan0/address ");
				InputStreamReader ir = new InputStreamReader(process.getInputStream());
				LineNumberReader input = new LineNumberReader(ir);
				// Stops at the first non-null line, so only the first line of the file is used; an
				// empty file leaves macSerial null.
				while (line != null) {
					line = input.readLine();
					if (line != null) {
						macSerial = line.trim();
						break;
					}
				}
				input.close();
				ir.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				// Also closes the process's streams if reading failed.
				if (process != null) {
					process.destroy();
				}
			}
			deviceId = macSerial;
		}
		if (deviceId == null) {
			deviceId = "noDeviceNum";
		}
		// For example, a fallback id of "noDeviceNum" is returned as "mnoDeviceNum".
		return "m" + deviceId;
	}

	public static void feedBack() {
		
		// Uses a fixed default user name for the overload below.
		feedBack("随便玩");
	}
	public static void feedBack(final String userName) {
		m_context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				QiyuKF.INSTANCE.startFeedback(userName);
			}
		});
	}

	/**
	 * Reads and resets the count: if the listener stored 3, the first call returns 3 and later
	 * calls return 0 until the listener sees a positive count again.
	 */
	public static synchronized int getUnReadFeedBackMsgCount() {
		int count = FEED_BACK_COUNT;
		FEED_BACK_COUNT = 0;
		return count;
	}

	public static String getIMSI() {
		return "";
	}

	public static void weiXinPay(float money, String shopName, String outTradeNo, String notifyUrl) {
		// The cast to int truncates toward zero, so 9.99 becomes 9. The call runs on the calling
		// thread.
		m_otherSdkInterface.weiXinPay(m_context, (int) money, shopName, outTradeNo, notifyUrl);
	}

	public static void aliPay(final float money,final  String shopName,final  String order,
			final String notifyUrl) {
		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// aliPay passes money as a float, unlike weiXinPay.
				m_otherSdkInterface.aliPay(m_context, money, shopName, order, notifyUrl);
			}
		});
	}

	public static void onEvent(final String eventId) {
		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_otherSdkInterface.onEvent(m_context, eventId);
			}
		});
	}

	// 以下的需要在每个activity里面的 回调函数中注册.虽然功能隐藏.但是便于维护.
	public static void onCreate() {
		// These forwarders have to be called from each Activity's matching lifecycle callback.
		// onCreate is also called once by initThirdPatyLibrary.
		m_otherSdkInterface.onCreate(m_context);
	}

	public static void onResume() {
		m_otherSdkInterface.onResume(m_context);
	}

	public static void onPause() {
		m_otherSdkInterface.onPause(m_context);
	}

	public static void onStart() {
		m_otherSdkInterface.onStart();
	}

	public static void onStop() {
		m_otherSdkInterface.onStop();
	}

	public static void onRestart() {
		m_otherSdkInterface.onRestart();
	}

	public static void onDestroy(Activity context) {
		// Uses the Activity passed in rather than m_context.
		m_otherSdkInterface.onDestroy(context);
	}

	public static void handleIntent(Intent intent) {
		m_otherSdkInterface.handleIntent(intent);
	}

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		m_otherSdkInterface.onActivityResult(requestCode, resultCode, data);
	}

	public static void onNewIntent(Intent data) {
		m_otherSdkInterface.onNewIntent(data);
	}

	public static void weiXinPayCallback(Activity context) {
		m_otherSdkInterface.weiXinPayCallback(context);
	}

	public static void weXinLoginCallback(Activity context, Intent intent) {
		m_otherSdkInterface.weXinLoginCallback(context, intent);
	}

	public static void otherSdkLogin() {
		m_context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				m_otherSdkInterface.otherSdkLogin();
			}
		});
	}

	public static void otherSdkSwitchAccount() {
		m_context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				m_otherSdkInterface.otherSdkSwitchAccount();
			}
		});
	}

	public static void otherSdkPay(final int money,final  String productName,final  String productId,
			final String price, final int roleId, final int areaId) {
		 // Logged on the calling thread; the payment itself is posted to the UI thread.
		 Log.e("AAA","第三方sdk支付");
		m_context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_otherSdkInterface.otherSdkPay(money, productName, productId,
						price, roleId, areaId);
			}
		});
	}

	public static void exit() {
		m_context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.e("AAA","exit");
				// Shutdown is left entirely to the SDK adapter; nothing is unregistered here.
				m_otherSdkInterface.exit();
			}
		});
	}
	
}
