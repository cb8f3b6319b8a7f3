/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): keeps the
 * user and shop info that is saved and gives it back; shops are kept under
 * their lowercased id, which is how they are looked up. */
package com.qiyukf.unicorn.storage;

import com.qiyukf.unicorn.api.pop.ShopInfo;
import com.qiyukf.unicorn.userinfo.SimpleUserInfo;

import java.util.HashMap;
import java.util.Map;

public final class UserInfoStore {
    private static final Map<String, SimpleUserInfo> users = new HashMap<>();
    private static final Map<String, ShopInfo> shops = new HashMap<>();

    public static synchronized SimpleUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public static synchronized void saveUserInfo(SimpleUserInfo userInfo) {
        users.put(userInfo.getAccount(), userInfo);
    }

    public static synchronized ShopInfo getShopInfo(String account) {
        return shops.get(account);
    }

    public static synchronized void saveShopInfo(ShopInfo shopInfo) {
        shops.put(shopInfo.getAccount().toLowerCase(), shopInfo);
    }
}
