/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the chat
 * screen's avatars: the staff's (left) and the visitor's (right). */
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String leftAvatar;
    public String rightAvatar;
}
