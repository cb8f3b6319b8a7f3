/*
 * Forwards payment result deliveries to Utils.weiXinPayCallback, both on first creation and on
 * each later intent.
 */
package com.lanvira.dxphz.wk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardabex.thirdpartylibrary.Utils;

public class WXPayEntryActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Utils.weiXinPayCallback(WXPayEntryActivity.this);
	}

	@Override
	protected void onNewIntent(Intent intent) {// App应用正常运行过程中，微信向App发送数据，App切到前台的时候执行
		super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent return this new delivery rather than the
		// launch intent.
		this.setIntent(intent);

		Utils.weiXinPayCallback(WXPayEntryActivity.this);

	}

}
