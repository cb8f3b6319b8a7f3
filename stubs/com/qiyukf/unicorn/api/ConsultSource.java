/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): where a consult comes from. */
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public String uri;
    public String title;
    public String custom;
    public long groupId;
    public long staffId;
    public long faqGroupId;
    public boolean robotFirst;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
