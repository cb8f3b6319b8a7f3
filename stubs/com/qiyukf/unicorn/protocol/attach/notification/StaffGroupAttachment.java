/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the staff
 * groups that the visitor may choose from (command 90). */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public class StaffGroupAttachment extends CustomAttachment {
    private String avatar;
    private boolean active;
    private ConsultResultAttachment.Shop shop;

    public StaffGroupAttachment() {
        super(90);
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isActive() {
        return active;
    }

    public ConsultResultAttachment.Shop getShop() {
        return shop;
    }

    /** The staff or group that the visitor chose. */
    public static class Entry {
        private long groupId;
        private long staffId;
        public String custom;

        public Entry(long groupId, long staffId, String custom) {
            this.groupId = groupId;
            this.staffId = staffId;
            this.custom = custom;
        }

        public long getGroupId() {
            return groupId;
        }

        public long getStaffId() {
            return staffId;
        }
    }
}
