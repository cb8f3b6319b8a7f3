/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): a message's status. */
package com.qiyukf.unicorn.api.msg;

public enum MsgStatusEnum {
    success
}
