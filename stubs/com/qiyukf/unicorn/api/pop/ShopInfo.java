/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): a shop's name and logo. */
package com.qiyukf.unicorn.api.pop;

import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;

public interface ShopInfo extends UserInfoProvider.UserInfo {
}
