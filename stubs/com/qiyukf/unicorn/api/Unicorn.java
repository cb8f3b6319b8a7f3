/* Stand-in for part of the customer-service chat SDK (no chat server is reached here): the SDK's
 * entry point. Opening the service requests a consult instead of showing the chat screen, and
 * each incoming message raises the unread count until the service is opened. */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.config.UnicornPreferences;
import com.qiyukf.unicorn.session.ConsultManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Unicorn {
    private static final List<UnreadCountChangeListener> unreadListeners = new CopyOnWriteArrayList<>();
    private static int unreadCount;

    private static final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getDirect() == MsgDirectionEnum.In) {
                    setUnreadCount(unreadCount + 1);
                }
            }
        }
    };

    /**
     * The image loader is never read and true is always returned here, while the SDK loads its
     * chat screen's images through that loader.
     */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        UnicornCore.init(context, appKey, options);
        unreadCount = 0;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        return true;
    }

    /** A changed user (null logs out) ends the last user's sessions; false before init. */
    public static boolean setUserInfo(YSFUserInfo userInfo) {
        if (!isServiceAvailable()) {
            return false;
        }
        YSFUserInfo last = UnicornCore.getUserInfo();
        if (!TextUtils.equals(last == null ? null : last.userId, userInfo == null ? null : userInfo.userId)) {
            UnicornCore.getConsultManager().clearSessions();
        }
        UnicornCore.setUserInfo(userInfo);
        return true;
    }

    public static boolean isServiceAvailable() {
        return UnicornCore.getContext() != null;
    }

    /**
     * The context and title are not read here, while the SDK opens its chat window with them and
     * shows the title at its top.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        ConsultManager consultManager = UnicornCore.getConsultManager();
        consultManager.setSource(source);
        consultManager.requestConsult(UnicornPreferences.getAppKey(), false, null);
        setUnreadCount(0);
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (!add) {
            unreadListeners.remove(listener);
        } else if (!unreadListeners.contains(listener)) {
            unreadListeners.add(listener);
        }
    }

    private static void setUnreadCount(int count) {
        unreadCount = count;
        for (UnreadCountChangeListener listener : unreadListeners) {
            listener.onUnreadCountChange(count);
        }
    }
}
