/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): gives
 * names and avatars for accounts. */
package com.qiyukf.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

public interface UserInfoProvider {
    UserInfo getUserInfo(String account);

    Bitmap getTeamIcon(String teamId);

    int getDefaultIconResId();

    interface UserInfo {
        String getAccount();

        String getName();

        String getAvatar();
    }
}
