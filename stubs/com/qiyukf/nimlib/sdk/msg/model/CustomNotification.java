/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): a
 * notification that carries a command as JSON, to or from the service. */
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

public class CustomNotification {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private final long time;
    private boolean sendToOnlineUserOnly;

    public CustomNotification(String sessionId, SessionTypeEnum sessionType, String content, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.content = content;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }
}
