/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): builds
 * messages and notifications. */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.k.a_2;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public final class MessageBuilder {

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, CustomAttachment attachment) {
        return new a_2(sessionId, sessionType, attachment);
    }

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        a_2 message = new a_2(sessionId, sessionType, null);
        message.setTime(time);
        return message;
    }

    public static CustomNotification createCustomNotification(CustomAttachment attachment, String sessionId) {
        return new CustomNotification(sessionId, SessionTypeEnum.Ysf, attachment.toJson(), System.currentTimeMillis());
    }
}
