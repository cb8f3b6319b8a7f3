/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the notice that a session was closed (command 6). */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public class SessionCloseAttachment extends CustomAttachment {
    private int closeType;

    public SessionCloseAttachment() {
        super(6);
    }

    public int getCloseType() {
        return closeType;
    }
}
