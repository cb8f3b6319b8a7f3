/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): an options
 * holder that no part of this project reads. */
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
}
