/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the reply
 * that a robot message was received (command 30). */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public class RobotReplyAttachment extends CustomAttachment {
    private String msgSessionId;
    private int type;

    public RobotReplyAttachment(String msgSessionId, int type) {
        super(30);
        this.msgSessionId = msgSessionId;
        this.type = type;
    }
}
