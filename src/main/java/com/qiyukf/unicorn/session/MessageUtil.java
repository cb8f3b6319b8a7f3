package com.qiyukf.unicorn.session;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public final class MessageUtil {

    /**
     * The sender type that the service puts in a message's extension (2 is the robot), or 0 when
     * it names none.
     */
    public static int getSenderType(IMMessage message) {
        // The value read back may be absent or not a number; both cases end as 0 below.
        String type = com.qiyukf.nimlib.l.c.d(message.getExtension(), "senderType");
        try {
            // A non-numeric value such as "robot" makes parseInt throw, and the catch turns that
            // into 0 rather than failing the message.
            return type == null ? 0 : Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Sends a command to the service as a notification of the session. */
    public static void send(CustomAttachment attachment, String sessionId, boolean sendToOnlineUserOnly) {
        CustomNotification notification = MessageBuilder.createCustomNotification(attachment, sessionId);
        // The caller's flag is applied as given; this method keeps no default of its own.
        notification.setSendToOnlineUserOnly(sendToOnlineUserOnly);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
    }
}
