/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the
 * login service, which keeps the saver mode that it is given. */
package com.qiyukf.nimlib.sdk.auth;

public class AuthService {
    private int saverMode;

    public void changeSaverMode(int mode) {
        saverMode = mode;
    }

    public int getSaverMode() {
        return saverMode;
    }
}
