/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): an
 * attachment that only the chat screen shows; the screen is not rebuilt. */
package com.qiyukf.unicorn.protocol.attach.notification;

public class SystemTipAttachment {
}
