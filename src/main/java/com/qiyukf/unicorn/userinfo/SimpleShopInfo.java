/*
 * Holds a shop's account, name and avatar exactly as given to the constructor and returns them
 * through the ShopInfo getters; no value is checked, so nulls pass through unchanged.
 */
package com.qiyukf.unicorn.userinfo;

import com.qiyukf.unicorn.api.pop.ShopInfo;

public final class SimpleShopInfo implements ShopInfo {
	private String account;
	private String name;
	private String avatar;

	public SimpleShopInfo(String accId, String name, String avatar) {
		super();
		this.account = accId;
		this.name = name;
		this.avatar = avatar;
	}

	@Override
	public final String getAccount() {
		return this.account;
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final String getAvatar() {
		return this.avatar;
	}
}
