/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the
 * message service. It keeps the session's local messages and the notifications that are sent,
 * and delivers received messages, parsed with the registered parser, to the observers. */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.k.a_2;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.protocol.attach.notification.AttachmentParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgService {
    private final List<IMMessage> localMessages = new ArrayList<>();
    private final List<CustomNotification> sentNotifications = new ArrayList<>();
    private AttachmentParser parser;

    public void registerCustomAttachmentParser(AttachmentParser parser) {
        this.parser = parser;
    }

    public void saveMessageToLocal(IMMessage message, boolean notify) {
        synchronized (localMessages) {
            if (!localMessages.contains(message)) {
                localMessages.add(message);
            }
        }
        if (notify) {
            observe().notifyReceiveMessage(Collections.singletonList(message));
        }
    }

    public void updateMessage(IMMessage message, boolean notify) {
        saveMessageToLocal(message, false);
        if (notify) {
            observe().notifyMsgStatus(message);
        }
    }

    public void updateIMMessageStatus(IMMessage message, boolean notify) {
        updateMessage(message, notify);
    }

    public void sendCustomNotification(CustomNotification notification) {
        synchronized (sentNotifications) {
            sentNotifications.add(notification);
        }
    }

    public List<CustomNotification> getSentNotifications() {
        synchronized (sentNotifications) {
            return new ArrayList<>(sentNotifications);
        }
    }

    /** The session's local messages, oldest first. */
    public List<IMMessage> getLocalMessages(String sessionId) {
        List<IMMessage> messages = new ArrayList<>();
        synchronized (localMessages) {
            for (IMMessage message : localMessages) {
                if (message.getSessionId().equals(sessionId)) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    /** A message that the server pushes: kept locally, then handed to the observers. */
    public IMMessage receive(String sessionId, String content, String extension) {
        a_2 message = new a_2(sessionId, SessionTypeEnum.Ysf, parser == null ? null : parser.parseAttachment(content));
        message.setExtension(extension);
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        saveMessageToLocal(message, true);
        return message;
    }

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }
}
