/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the
 * service's answer to a consult request (command 2). */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public class ConsultResultAttachment extends CustomAttachment {
    /** The code of a request that no answer reached. */
    public static final int CODE_TIMEOUT = 408;

    private int code;
    private String sessionId;
    private String accountId;
    private String name;
    private String avatar;
    private String extra;
    private int sessionStatus;
    private int robotFlag;
    private long staffId;
    private long groupId;
    private long startTime;
    private int timeoutStatus;
    private Shop shop;
    private SessionDetail sessionDetail;

    public ConsultResultAttachment() {
        super(2);
    }

    public int getCode() {
        return code;
    }

    public void markTimeout() {
        code = CODE_TIMEOUT;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExtra() {
        return extra;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public int getRobotFlag() {
        return robotFlag;
    }

    public long getStaffId() {
        return staffId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTimeoutStatus() {
        return timeoutStatus;
    }

    public Shop getShop() {
        return shop;
    }

    public SessionDetail getSessionDetail() {
        return sessionDetail;
    }

    public static class Shop {
        private String id;
        private String name;
        private String logo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }

    /** What the server tells of the session beside its state; nothing here reads it. */
    public static class SessionDetail {
    }
}
