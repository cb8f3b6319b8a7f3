/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the visitor's user info. */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
