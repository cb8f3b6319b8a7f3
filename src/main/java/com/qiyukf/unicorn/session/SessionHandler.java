package com.qiyukf.unicorn.session;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.protocol.attach.notification.ConsultResultAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SessionCloseAttachment;

/**
 * Hands what ConsultManager reports of each session to the chat screen (not rebuilt here); a
 * closed session leaves its close notice among the session's messages.
 */
public final class SessionHandler {
    private static final String TAG = "SessionHandler";

    public void onSessionClosed(long time, String sessionId, SessionCloseAttachment attachment) {
        // Stored the way a staff group message is, so the notice stays in the session.
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Ysf, attachment);
        // Marked as incoming and already successful, so it shows as a received message and is
        // never queued for sending.
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        // Uses the close time passed in, not the local clock, so the notice sorts where the
        // session ended.
        message.setTime(time);
        // Kept only in the local store; nothing is sent to the service here.
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    /** ConsultManager keeps the detail itself, through UnicornPreferences. */
    public void onSessionDetail(String sessionId, ConsultResultAttachment.SessionDetail detail) {
        // Only logs; the detail itself is not stored or passed on in this class.
        com.qiyukf.nimlib.g.a_2.b(TAG, "session detail: " + sessionId);
    }

    /** The session's state changed; the chat screen, when one is open, reads it again. */
    public void onSessionUpdated(String sessionId, IMMessage message) {
        com.qiyukf.nimlib.g.a_2.b(TAG, "session updated: " + sessionId);
        // A null message means only the state changed, so there is no message to show again.
        if (message != null) {
            onMessageChanged(message);
        }
    }

    /** A message of a session changed; the chat screen, when one is open, shows it again. */
    public static void onMessageChanged(IMMessage message) {
        // message must not be null, since its session id is read for the log line.
        com.qiyukf.nimlib.g.a_2.b(TAG, "message changed: " + message.getSessionId());
    }
}
