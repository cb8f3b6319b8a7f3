/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the message
 * class that MessageBuilder makes. */
package com.qiyukf.nimlib.k;

import com.qiyukf.nim.uikit.UIKitCore;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public class a_2 implements IMMessage {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status;
    private long time = System.currentTimeMillis();
    private String fromAccount = UIKitCore.getAccount();
    private CustomAttachment attachment;
    private String extension;

    public a_2(String sessionId, SessionTypeEnum sessionType, CustomAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.attachment = attachment;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String account) {
        this.fromAccount = account;
    }

    public CustomAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(CustomAttachment attachment) {
        this.attachment = attachment;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
