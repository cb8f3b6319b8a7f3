/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): a view
 * holder of the chat screen, which is not rebuilt. */
package com.qiyukf.unicorn.activity.viewholder;

public class SessionCloseViewHolder {
}
