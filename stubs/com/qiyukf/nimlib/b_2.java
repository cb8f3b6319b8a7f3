/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the SDK's version. */
package com.qiyukf.nimlib;

public final class b_2 {
    private static final String VERSION = "stand-in-1.0";

    public static String i() {
        return VERSION;
    }
}
