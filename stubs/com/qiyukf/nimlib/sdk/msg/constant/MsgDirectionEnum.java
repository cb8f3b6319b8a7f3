/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): a message's direction. */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
