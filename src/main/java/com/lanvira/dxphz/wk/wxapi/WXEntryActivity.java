/*
 * Receives login results delivered to this activity and passes each intent to
 * Utils.weXinLoginCallback. onCreate forwards its launch intent through onNewIntent, so the first
 * launch and later deliveries share one path.
 */
package com.lanvira.dxphz.wk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.gardabex.thirdpartylibrary.Utils;

public class WXEntryActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {// 应用执行到当前Activity的时候会首先执行onCreate(),执行完成之后会执行onNewIntent(Intent)
		super.onCreate(savedInstanceState);

		Log.e("AAA", "onCreate");

		Intent intent = getIntent();
		onNewIntent(intent);
	}

	@Override
	protected void onNewIntent(Intent intent) {// App应用正常运行过程中，微信向App发送数据，App切到前台的时候执行
		super.onNewIntent(intent);

		Log.e("AAA", "onNewIntent");

		Utils.weXinLoginCallback(WXEntryActivity.this, intent);
	}
}
