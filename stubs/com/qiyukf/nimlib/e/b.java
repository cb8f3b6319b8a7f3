/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): hands a
 * notification that arrives from the service to the notification observers. */
package com.qiyukf.nimlib.e;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;

public final class b {
    public static void a(CustomNotification notification) {
        NIMClient.getService(MsgServiceObserve.class).notifyCustomNotification(notification);
    }
}
