/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the customer-service session type. */
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    Ysf
}
