/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the direction of a local message query. */
package com.qiyukf.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
