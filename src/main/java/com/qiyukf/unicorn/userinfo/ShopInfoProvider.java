/*
 * Serves shop records as user info through a map in front of UserInfoStore. findShopInfo checks
 * the map, then the store, and caches only the records it finds. cacheShopInfo saves to both the
 * store and the map. Either lookup can return null.
 */
package com.qiyukf.unicorn.userinfo;

import android.graphics.Bitmap;

import com.qiyukf.nim.uikit.UIKitCore;
import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;
import com.qiyukf.unicorn.api.pop.ShopInfo;
import com.qiyukf.unicorn.storage.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

public final class ShopInfoProvider implements UserInfoProvider {
	private Map<String, ShopInfo> shopInfoCache = new HashMap();

	@Override
	public final UserInfoProvider.UserInfo getUserInfo(String accId) {
		return this.findShopInfo(accId);
	}

	@Override
	public final Bitmap getTeamIcon(String teamId) {
		return null;
	}

	@Override
	public final int getDefaultIconResId() {
		return UIKitCore.getContext().getApplicationInfo().icon;
	}

	public final ShopInfo findShopInfo(String accId) {
		// Lookups use the lower-cased id, while cacheShopInfo keys the map by the id as passed.
		accId = accId.toLowerCase();
		ShopInfo shopInfo = this.shopInfoCache.get(accId);
		if(shopInfo == null) {
			shopInfo = UserInfoStore.getShopInfo(accId);
			// A miss is not cached, so the store is queried again on each later call.
			if(shopInfo != null) {
				this.shopInfoCache.put(accId, shopInfo);
			}
		}

		return shopInfo;
	}

	public final void cacheShopInfo(String accId, String name, String avatar) {
		SimpleShopInfo shopInfo = new SimpleShopInfo(accId, name, avatar);
		UserInfoStore.saveShopInfo(shopInfo);
		this.shopInfoCache.put(accId, shopInfo);
	}
}
