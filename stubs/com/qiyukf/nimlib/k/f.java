/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): queries
 * the local messages. */
package com.qiyukf.nimlib.k;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class f {
    /**
     * The newest messages of the anchor's session that are older than the anchor (an anchor at
     * time 0 stands for now), at most limit of them, oldest first when asc is true.
     */
    public static List<a_2> a(a_2 anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<a_2> result = new ArrayList<>();
        List<IMMessage> messages = NIMClient.getService(MsgService.class).getLocalMessages(anchor.getSessionId());
        for (int i = messages.size() - 1; i >= 0 && result.size() < limit; i--) {
            IMMessage message = messages.get(i);
            if (anchor.getTime() == 0 || message.getTime() < anchor.getTime()) {
                result.add((a_2) message);
            }
        }
        if (asc) {
            Collections.reverse(result);
        }
        return result;
    }
}
