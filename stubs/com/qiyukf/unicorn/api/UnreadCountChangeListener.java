/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): told of the unread message count. */
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
