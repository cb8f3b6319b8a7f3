package com.qiyukf.unicorn.userinfo;

import android.text.TextUtils;

import com.qiyukf.nim.uikit.UIKitCore;
import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornCore;

public final class SimpleUserInfo implements UserInfoProvider.UserInfo {
	private String account;
	private String avatar;
	private String name;

	public SimpleUserInfo(String accId, String name, String avatar) {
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
		String avatarUrl;
		// The current account's avatar is recomputed on every call and never stored in the field.
		if(this.account.equals(UIKitCore.getAccount())) {
			avatarUrl = null;
			if(UnicornCore.getOptions().uiCustomization != null) {
				avatarUrl = UnicornCore.getOptions().uiCustomization.rightAvatar;
			}

			if(TextUtils.isEmpty(avatarUrl)) {
				avatarUrl = new StringBuilder("unicorn://").append(R.drawable.ysf_def_avatar_user).toString();
			}

			return avatarUrl;
		}

		// A missing staff avatar is resolved once and then kept
		if(TextUtils.isEmpty(this.avatar)) {
			if(UnicornCore.getOptions().uiCustomization != null && !TextUtils.isEmpty(UnicornCore.getOptions().uiCustomization.leftAvatar)) {
				this.avatar = UnicornCore.getOptions().uiCustomization.leftAvatar;
			}
			else {
				this.avatar = new StringBuilder("unicorn://").append(R.drawable.ysf_def_avatar_staff).toString();
			}
		}

		return this.avatar;
	}
}
