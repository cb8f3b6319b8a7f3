/*
 * Resolves user display info through an in-memory map in front of UserInfoStore. getUserInfo
 * checks the map first. On a miss it builds a blank record for the current account, or else reads
 * the store and falls back to a blank placeholder, and it caches whatever it ends up with.
 * cacheUserInfo writes to both the store and the map, replacing any placeholder.
 */
package com.qiyukf.unicorn.userinfo;

import android.graphics.Bitmap;

import com.qiyukf.nim.uikit.UIKitCore;
import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;
import com.qiyukf.unicorn.storage.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

public final class CachedUserInfoProvider implements UserInfoProvider {
	private Map<String, SimpleUserInfo> userInfoCache = new HashMap();

	public CachedUserInfoProvider() {
		super();
	}

	@Override
	public final UserInfoProvider.UserInfo getUserInfo(String accId) {
		SimpleUserInfo userInfo = this.userInfoCache.get(accId);
		if(userInfo == null) {
			// On a cache miss the current account is not read from the store; it gets an empty
			// name and avatar.
			if(accId.equals(UIKitCore.getAccount())) {
				userInfo = new SimpleUserInfo(UIKitCore.getAccount(), "", "");
			}
			else {
				userInfo = UserInfoStore.getUserInfo(accId);
				if(userInfo == null) {
					// The placeholder stays cached, so a record stored later is seen only after
					// cacheUserInfo replaces it.
					userInfo = new SimpleUserInfo(accId, "", "");
				}
			}

			this.userInfoCache.put(accId, userInfo);
		}

		return userInfo;
	}

	@Override
	public final Bitmap getTeamIcon(String teamId) {
		return null;
	}

	@Override
	public final int getDefaultIconResId() {
		return UIKitCore.getContext().getApplicationInfo().icon;
	}

	public final void cacheUserInfo(String accId, String name, String avatar) {
		SimpleUserInfo userInfo = new SimpleUserInfo(accId, name, avatar);
		UserInfoStore.saveUserInfo(userInfo);
		this.userInfoCache.put(accId, userInfo);
	}
}
