/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): records
 * which view holder of the chat screen (not rebuilt here) shows which attachment. */
package com.qiyukf.nim.uikit.session.viewholder;

import java.util.HashMap;
import java.util.Map;

public final class c {
    private static final Map<Class<?>, Class<?>> holders = new HashMap<>();

    public static synchronized void a(Class<?> attachment, Class<?> viewHolder) {
        holders.put(attachment, viewHolder);
    }
}
