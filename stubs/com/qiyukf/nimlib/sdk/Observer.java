/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): an event observer. */
package com.qiyukf.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
