package com.lanvira.dxphz.wk;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import com.gardabex.thirdpartylibrary.Utils;

/**
 * The game's activity: the engine runs the Lua scripts, Utils is set up when it is created, and
 * each lifecycle callback is handed to the matching Utils method.
 */
public class AppActivity extends Cocos2dxActivity {

	/**
	 * Each callback calls super first, so the engine's own lifecycle work is done before Utils
	 * reacts to the same event.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.initThirdPatyLibrary(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Utils.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Utils.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Utils.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Utils.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		Utils.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only onCreate and onDestroy hand over the activity; the other callbacks pass no context.
		Utils.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Utils.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every request code is passed on unfiltered, so Utils must ignore codes it did not start.
		super.onActivityResult(requestCode, resultCode, data);
		Utils.onActivityResult(requestCode, resultCode, data);
	}
}
