/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the queue status (command 15). */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public class QueueStatusAttachment extends CustomAttachment {
    private int code;
    private int timeoutStatus;

    public QueueStatusAttachment() {
        super(15);
    }

    public int getCode() {
        return code;
    }

    public int getTimeoutStatus() {
        return timeoutStatus;
    }
}
