/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): a message. */
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public interface IMMessage {
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    long getTime();

    void setTime(long time);

    String getFromAccount();

    void setFromAccount(String account);

    CustomAttachment getAttachment();

    void setAttachment(CustomAttachment attachment);

    /** The extension's JSON, or null. */
    String getExtension();
}
