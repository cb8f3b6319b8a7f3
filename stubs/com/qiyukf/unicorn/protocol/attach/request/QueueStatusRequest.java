/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the request for the queue status (command 14). */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public class QueueStatusRequest extends CustomAttachment {
    private String deviceId;

    public QueueStatusRequest() {
        super(14);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
