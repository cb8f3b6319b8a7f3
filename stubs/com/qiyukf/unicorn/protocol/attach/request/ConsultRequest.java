/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the request for a consult (command 1). */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.config.UnicornPreferences;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment;

public class ConsultRequest extends CustomAttachment {
    private String appKey;
    private String packageName;
    private int robotOnly;
    private String uri;
    private String title;
    private String custom;
    private long groupId;
    private long staffId;
    private long faqGroupId;
    private boolean robotFirst;
    private String platform;
    private String deviceInfo;
    private String sdkVersion;
    private String deviceId;
    private long time;

    public ConsultRequest() {
        super(1);
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRobotOnly(int robotOnly) {
        this.robotOnly = robotOnly;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public void setFaqGroupId(long faqGroupId) {
        this.faqGroupId = faqGroupId;
    }

    public void setRobotFirst() {
        this.robotFirst = true;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /** Stamps the request with the device and the time it is made. */
    public void prepare() {
        deviceId = UnicornPreferences.getDeviceId();
        time = System.currentTimeMillis();
    }
}
