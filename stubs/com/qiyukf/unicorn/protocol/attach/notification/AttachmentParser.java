/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): turns a
 * notification's JSON into its attachment. */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public final class AttachmentParser {
    private static final AttachmentParser INSTANCE = new AttachmentParser();

    public static AttachmentParser getInstance() {
        return INSTANCE;
    }

    /** The attachment for command 2, 6, 15 or 90; null for any other command or bad JSON. */
    public CustomAttachment parseAttachment(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            switch (object == null ? 0 : object.getIntValue("cmdId")) {
                case 2:
                    return CustomAttachment.fromJson(json, ConsultResultAttachment.class);
                case 6:
                    return CustomAttachment.fromJson(json, SessionCloseAttachment.class);
                case 15:
                    return CustomAttachment.fromJson(json, QueueStatusAttachment.class);
                case 90:
                    return CustomAttachment.fromJson(json, StaffGroupAttachment.class);
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }
}
