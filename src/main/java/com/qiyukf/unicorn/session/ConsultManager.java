/*
 * Runs the client side of a customer-service consult over the messaging SDK, for sessions of type
 * Ysf. A caller sends a request with requestConsult, which also posts a ConsultRequestTask on the
 * main handler. Server notifications arrive in customNotificationObserver and fill the shared
 * maps: sessions holds accepted sessions, pendingRequests holds unanswered requests, and timeouts
 * holds queued ones that are polled with QueueStatusRequest every ten seconds. Received messages
 * get their sender account rewritten from that state. Saver mode is switched to 1 when a session
 * is accepted and back to 0 only when the maps are empty and no session is active.
 */
package com.qiyukf.unicorn.session;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.qiyukf.nim.uikit.session.viewholder.c;
import com.qiyukf.nimlib.b_2;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.activity.viewholder.ActionViewHolder;
import com.qiyukf.unicorn.activity.viewholder.CardViewHolder;
import com.qiyukf.unicorn.activity.viewholder.ConsultResultViewHolder;
import com.qiyukf.unicorn.activity.viewholder.FormViewHolder;
import com.qiyukf.unicorn.activity.viewholder.SessionCloseViewHolder;
import com.qiyukf.unicorn.activity.viewholder.StaffGroupViewHolder;
import com.qiyukf.unicorn.activity.viewholder.SystemTipViewHolder;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.config.UnicornPreferences;
import com.qiyukf.unicorn.protocol.attach.CustomAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.AttachmentParser;
import com.qiyukf.unicorn.protocol.attach.notification.ConsultResultAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.QueueStatusAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SessionCloseAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.StaffGroupAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.SystemTipAttachment;
import com.qiyukf.unicorn.protocol.attach.request.ActionAttachment;
import com.qiyukf.unicorn.protocol.attach.request.CardAttachment;
import com.qiyukf.unicorn.protocol.attach.request.ConsultRequest;
import com.qiyukf.unicorn.protocol.attach.request.FormAttachment;
import com.qiyukf.unicorn.protocol.attach.request.QueueStatusRequest;
import com.qiyukf.unicorn.protocol.attach.request.RobotReplyAttachment;
import com.qiyukf.unicorn.userinfo.CachedUserInfoProvider;
import com.qiyukf.unicorn.userinfo.ShopInfoProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConsultManager {

    /**
     * State of each accepted session, keyed by session id. It is filled on result code 200 and
     * removed on any other code, on close, or on a group assignment.
     */
    private Map<String, SessionState> sessions;
    /**
     * The ConsultRequestTask posted for each session that has an unanswered request. It is
     * removed, and its callback cancelled, whenever a result or a group assignment arrives for
     * that session.
     */
    private Map<String, Runnable> pendingRequests;
    private Map<String, ProductDetail> productDetails = new HashMap<>();
    /**
     * Sessions that got result code 203, each with the last timeout status and its reusable
     * polling task.
     */
    private Map<String, PendingTimeout> timeouts;

    private Handler mainHandler;
    private AttachmentParser attachmentParser;
    private CachedUserInfoProvider userInfoProvider;
    private ShopInfoProvider shopInfoProvider;
    private SessionHandler sessionHandler;
    private Listener listener;
    private ConsultSource consultSource;
    /**
     * One flag for all sessions. It is set by setSessionActive and read only by updateSaverMode.
     */
    private boolean sessionActive;

    public ConsultManager(Context context) {
        mainHandler = new Handler(context.getMainLooper());
        attachmentParser = AttachmentParser.getInstance();
        sessions = new HashMap<>();
        pendingRequests = new HashMap<>();
        userInfoProvider = new CachedUserInfoProvider();
        shopInfoProvider = new ShopInfoProvider();
        timeouts = new HashMap<>();
        sessionHandler = new SessionHandler();

        // The observer fields are declared below the constructor, but field initializers run
        // before the constructor body, so they are already non-null when they are registered here.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(attachmentParser);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveMessageObserver, true);

        // Passes each notification or request attachment class to c.a together with its view
        // holder class.
        c.a(ConsultResultAttachment.class, ConsultResultViewHolder.class);
        c.a(SessionCloseAttachment.class, SessionCloseViewHolder.class);
        c.a(CardAttachment.class, CardViewHolder.class);
        c.a(SystemTipAttachment.class, SystemTipViewHolder.class);
        c.a(StaffGroupAttachment.class, StaffGroupViewHolder.class);
        c.a(ActionAttachment.class, ActionViewHolder.class);
        c.a(FormAttachment.class, FormViewHolder.class);
    }

    private Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // Notifications of other session types are ignored. So is any content that the parser
            // cannot turn into an attachment.
            if (notification.getSessionType() != SessionTypeEnum.Ysf) {
                return;
            }

            final String json = notification.getContent();
            com.qiyukf.nimlib.g.a_2.b("test", "receive custom notification: sessionId: " + notification.getSessionId() + ", content: " + json);

            final CustomAttachment customMessage = attachmentParser.parseAttachment(json);
            if (customMessage == null) {
                return;
            }
            // The notification time becomes the id passed to onSessionClosed and the time of any
            // locally saved group message.
            final long id = notification.getTime();
            final String sessionId = notification.getSessionId();
            switch (customMessage.getCmdId()) {
                case 2:
                    final ConsultResultAttachment result = (ConsultResultAttachment) customMessage;
                    // A successful result is applied at once and turns saver mode to 1. Any other
                    // code is applied after one second.
                    if (result.getCode() == 200) {
                        handleSessionResult(sessionId, result);
                        NIMClient.getService(AuthService.class).changeSaverMode(1);
                    } else {
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handleSessionResult(sessionId, result);
                            }
                        }, 1000L);
                    }
                    break;
                
                case 6:
                    final SessionCloseAttachment cancellation = (SessionCloseAttachment) customMessage;
                    // A close drops the session state even when closeType is not 1. Only closeType
                    // 1 is passed on to the session handler.
                    sessions.remove(sessionId);
                    updateSaverMode();
                    if (cancellation.getCloseType() == 1) {
                        sessionHandler.onSessionClosed(id, sessionId, cancellation);
                    }
                    break;
                
                case 15:
                    final QueueStatusAttachment queueStatus = (QueueStatusAttachment) customMessage;
                    // Code 200 polls again only if the session still has a timeout entry, storing
                    // the new status and posting the next request ten seconds later. Any other
                    // code drops the entry and its task.
                    if (queueStatus.getCode() == 200) {
                        PendingTimeout timeout = timeouts.get(sessionId);
                        if (timeout != null) {
                            timeout.timeoutStatus = queueStatus.getTimeoutStatus();
                            scheduleTimeout(sessionId, 1000 * 10);
                        }
                    } else {
                        cancelTimeout(sessionId);
                    }
                    break;

                case 90:
                    StaffGroupAttachment assignment = (StaffGroupAttachment) customMessage;
                    // Cancelling the pending task keeps a request timeout from firing after the
                    // server has already answered with a group assignment.
                    Runnable requestTask = pendingRequests.remove(sessionId);
                    if (requestTask != null) {
                        mainHandler.removeCallbacks(requestTask);
                    }
                    sessions.remove(sessionId);
                    // Stores the assignment's avatar under the fixed STAFF_GROUP account, which
                    // the message built below uses as its sender.
                    userInfoProvider.cacheUserInfo("STAFF_GROUP", "\u5ba2\u670d\u5206\u7ec4", assignment.getAvatar());
                    ConsultResultAttachment.Shop info = assignment.getShop();
                    if (info != null) {
                        shopInfoProvider.cacheShopInfo(info.getId(), info.getName(), info.getLogo());
                    }

                    // If the newest stored message is already a StaffGroupAttachment, its
                    // attachment is replaced in place. Otherwise a new incoming message is created
                    // and saved locally with the notification time, so each session keeps only one
                    // such message at the head.
                    IMMessage message = queryConsultMessage(sessionId);
                    if (message != null) {
                        message.setAttachment(assignment);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message, true);
                        break;
                    }

                    message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Ysf, assignment);
                    message.setDirect(MsgDirectionEnum.In);
                    message.setStatus(MsgStatusEnum.success);
                    message.setTime(id);
                    message.setFromAccount("STAFF_GROUP");
                    NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
                    break;
            }
        }

        // Applies a consult result to the maps and then always tells the session handler that the
        // session changed. Examples: 200 stores a SessionState and cancels polling. 201 caches the
        // shop and cancels polling. 203 caches the shop and starts polling after ten seconds. Any
        // other code only drops the session.
        private void handleSessionResult(String sessionId, ConsultResultAttachment result) {
            // Any answer ends the pending request, so its timeout task is removed before the code
            // is looked at.
            final Runnable runnable = pendingRequests.remove(sessionId);
            if (runnable != null) {
                mainHandler.removeCallbacks(runnable);
            }

            final int code = result.getCode();
            if (code == 200) {
                SessionState state = new SessionState(result.getStartTime());
                state.accountId = result.getAccountId();
                state.sessionName = result.getName();
                state.sessionExtra = result.getExtra();
                state.sessionStatus = result.getSessionStatus();
                state.robotFlag = result.getRobotFlag();
                state.staffId = result.getStaffId();
                state.groupId = result.getGroupId();
                sessions.put(sessionId, state);
                ConsultResultAttachment.SessionDetail session = result.getSessionDetail();
                sessionHandler.onSessionDetail(sessionId, session);

                // The detail goes to the handler even when it is null, but only a non-null detail
                // is saved to preferences.
                if (session != null) {
                    UnicornPreferences.saveSessionDetail(sessionId, session);
                }
            } else {
                sessions.remove(sessionId);
                if (code == 203) {
                    // A new PendingTimeout replaces any earlier one for this session. The earlier
                    // entry's task is not removed from the handler here.
                    PendingTimeout timeout = new PendingTimeout();
                    timeout.timeoutStatus = result.getTimeoutStatus();
                    timeouts.put(sessionId, timeout);

                    // 超时机制
                    scheduleTimeout(sessionId, 1000 * 10);
                }
                if (code == 201 || code == 203) {
                    ConsultResultAttachment.Shop info = result.getShop();
                    if (info != null) {
                        shopInfoProvider.cacheShopInfo(info.getId(), info.getName(), info.getLogo());
                    }
                }
            }
            if (code == 200 || code == 201) {
                cancelTimeout(sessionId);
            }
            sessionHandler.onSessionUpdated(sessionId, null);
        }
    };

    private Observer<IMMessage> msgStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (message.getSessionType() != SessionTypeEnum.Ysf) {
                return;
            }
            SessionHandler.onMessageChanged(message);
        }
    };

    private Observer<List<IMMessage>> receiveMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // The session type is judged by the first message only, and every message in the batch
            // is then treated as a Ysf message.
            if (messages.get(0).getSessionType() != SessionTypeEnum.Ysf) {
                return;
            }

            for (IMMessage message : messages) {
                int type = MessageUtil.getSenderType(message);
                // A consult result carried as a message caches the staff name and avatar under its
                // account and saves that account as the last staff account, which the sender
                // rewrite below uses when no session state exists.
                if (message.getAttachment() instanceof ConsultResultAttachment) {
                    ConsultResultAttachment result = (ConsultResultAttachment) message.getAttachment();
                    userInfoProvider.cacheUserInfo(result.getAccountId(), result.getName(), result.getAvatar());
                    UnicornPreferences.saveStaffAccount(result.getAccountId());

                    ConsultResultAttachment.Shop info = result.getShop();
                    if (info != null) {
                        shopInfoProvider.cacheShopInfo(info.getId(), info.getName(), info.getLogo());
                    }
                }

                // 修改收到的消息的from值
                if (message.getDirect() == MsgDirectionEnum.In && !(message.getAttachment() instanceof StaffGroupAttachment)) {
                    SessionState session = sessions.get(message.getSessionId());
                    if (type == 2) {
                        message.setFromAccount("QIYU_ROBOT");
                    } else {
                        message.setFromAccount(session == null ? UnicornPreferences.getLastStaffAccount() : session.accountId);
                    }
                    NIMClient.getService(MsgService.class).updateMessage(message, false);
                }

                if (message.getDirect() == MsgDirectionEnum.In && type == 2) {
                    // 机器人自动回复
                    String originSessionId = com.qiyukf.nimlib.l.c.d(message.getExtension(), "msgSessionId");
                    MessageUtil.send(new RobotReplyAttachment(originSessionId, 1), message.getSessionId(), true);
                    UnicornPreferences.saveRobotSessionId(originSessionId);
                }
            }
            // Only the first message of the batch is reported to the session handler.
            SessionHandler.onMessageChanged(messages.get(0));
        }
    };

    //------------------
    // 以下为内部对外api
    //------------------
    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener callback) {
        this.listener = callback;
    }

    public void setSource(ConsultSource source) {
        consultSource = source;
    }

    public void putProductDetail(String sessionId, ProductDetail productDetail) {
        productDetails.put(sessionId, productDetail);
    }

    public ProductDetail getProductDetail(String sessionId) {
        return productDetails.get(sessionId);
    }

    /**
     * Activating a session that is in the queue polls its status at once (delay 0). Deactivating
     * it only removes the posted poll and keeps the entry, so a later activation resumes polling.
     */
    public void setSessionActive(String sessionId, boolean active) {
        sessionActive = active;
        updateSaverMode();

        if (timeouts.containsKey(sessionId)) {
            if (active) {
                scheduleTimeout(sessionId, 0);
            } else {
                PendingTimeout timeout = timeouts.get(sessionId);
                if (timeout != null && timeout.timeoutTask != null) {
                    mainHandler.removeCallbacks(timeout.timeoutTask);
                }
            }
        }
    }

    /**
     * Sends a consult request when one is needed and returns whether a request for this session is
     * outstanding. The target staff and group come from the source, and extensions override them
     * when given.
     */
    public boolean requestConsult(String sessionId, boolean robotOnly, StaffGroupAttachment.Entry extensions) {
        final int flag = robotOnly ? 1 : 0;
        long groupId = consultSource == null ? 0 : consultSource.groupId;
        long staffId = consultSource == null ? 0 : consultSource.staffId;
        if (extensions != null) {
            groupId = extensions.getGroupId();
            staffId = extensions.getStaffId();
        }

        boolean send = false;
        SessionState session = sessions.get(sessionId);
        // An accepted session is asked again when a non-zero target differs from its own. For
        // example, a source staffId of 7 against a session staffId of 5 sends, while targets of 0
        // and 0 never send on this path.
        if (session != null) {
            send = staffId != 0 && staffId != session.staffId || groupId != 0 && groupId != session.groupId;
        }
        if (!send) {
            // Because && binds tighter than ||, this sends when there is no session, or when the
            // session status is 1 and a robot-only request is made. In either case no request may
            // be pending and the queue timeout status must be 0.
            send = sessions.get(sessionId) == null || sessions.get(sessionId).sessionStatus == 1 && flag == 1;
            send = send && !isPending(sessionId) && onRequest(sessionId) == 0;
        }

        if (send) {
            // 请求超时任务
            ConsultRequestTask task = new ConsultRequestTask(sessionId, consultSource);
            pendingRequests.put(sessionId, task);
            // The request times out after 15 seconds or 3 seconds, depending on the result of e.b.
            // Any queue polling for the session is stopped, because a new answer is awaited.
            mainHandler.postDelayed(task, com.qiyukf.nimlib.l.e.b(com.qiyukf.nim.uikit.b.a()) ? 1000 * 15 : 1000 * 3);
            cancelTimeout(sessionId);

            // 发送发起会话的请求
            ConsultRequest request = new ConsultRequest();
            request.setAppKey(UnicornPreferences.getAppKey());
            request.setPackageName(UnicornCore.getContext().getPackageName());
            request.setRobotOnly(flag);
            if (consultSource != null) {
                request.setUri(consultSource.uri);
                request.setTitle(consultSource.title);
                request.setCustom(consultSource.custom);
                request.setGroupId(consultSource.groupId);
                request.setStaffId(consultSource.staffId);
                request.setFaqGroupId(consultSource.faqGroupId);
                // Robot first is asked for only when the source names a group or staff, has
                // robotFirst set, and the current session status is not 1.
                if ((consultSource.groupId != 0 || consultSource.staffId != 0)
                        && consultSource.robotFirst && getSessionStatus(sessionId) != 1) {
                    request.setRobotFirst();
                }
            }
            request.setPlatform("Android");
            // Device info is the phone brand and the Android release, joined by "$$".
            request.setDeviceInfo(android.os.Build.BRAND + "$$" + android.os.Build.VERSION.RELEASE);
            request.setSdkVersion(b_2.i());
            request.prepare();
            // The staff, group and custom values from extensions are set after prepare() and
            // replace the ones copied from the source above.
            if (extensions != null) {
                request.setStaffId(extensions.getStaffId());
                request.setGroupId(extensions.getGroupId());
                request.setCustom(extensions.custom);
            }
            MessageUtil.send(request, sessionId, false);

            if (listener != null) {
                listener.onRequestWithParams(sessionId, extensions);
            }
        }

        // Returns true both for a request sent just now and for one sent earlier that has not been
        // answered yet.
        return isPending(sessionId);
    }

    public boolean isRobotOnly(String sessionId) {
        SessionState session = sessions.get(sessionId);
        return session != null && session.sessionStatus == 1 && session.robotFlag == 1;
    }

    public long getSessionTime(String sessionId) {
        SessionState session = sessions.get(sessionId);
        return session == null ? 0 : session.startTime;
    }

    public int getSessionStatus(String sessionId) {
        SessionState session = sessions.get(sessionId);
        return session == null ? 0 : session.sessionStatus;
    }

    public boolean isPending(String sessionId) {
        return pendingRequests.containsKey(sessionId);
    }

    /**
     * Returns the last queue timeout status, or 0 when the session has no timeout entry.
     * requestConsult sends a new request only when this is 0.
     */
    public int onRequest(String sessionId) {
        PendingTimeout timeout = timeouts.get(sessionId);
        return timeout == null ? 0 : timeout.timeoutStatus;
    }

    public ShopInfoProvider getNotifier() {
        return shopInfoProvider;
    }

    public CachedUserInfoProvider getMessageSaver() {
        return userInfoProvider;
    }
    
    public SessionHandler getSessionHandler() {
        return sessionHandler;
    }

    /**
     * Removing every callback with a null token also drops the request timeouts, the queue polls
     * and the one-second delayed results. Product details are kept.
     */
    public void clearSessions() {
        sessions.clear();
        pendingRequests.clear();
        mainHandler.removeCallbacksAndMessages(null);
        timeouts.clear();
    }

    /**
     * Returns the newest group-assignment message only while its attachment reports itself active,
     * and null otherwise.
     */
    public static IMMessage findSessionMessage(String sessionId) {
        IMMessage message = queryConsultMessage(sessionId);
        return message != null && ((StaffGroupAttachment) message.getAttachment()).isActive() ? message : null;
    }

    /**
     * Each session keeps a single polling task, created on first use. Removing it before posting
     * means that rescheduling moves the next poll instead of adding a second one. Nothing happens
     * if the session has no timeout entry.
     */
    private void scheduleTimeout(final String sessionId, long delay) {
        PendingTimeout timeout = timeouts.get(sessionId);
        if (timeout != null) {
            if (timeout.timeoutTask == null) {
                timeout.timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        QueueStatusRequest request = new QueueStatusRequest();
                        request.setDeviceId(UnicornPreferences.getDeviceId());
                        MessageUtil.send(request, sessionId, false);
                    }
                };
            }
            mainHandler.removeCallbacks(timeout.timeoutTask);
            mainHandler.postDelayed(timeout.timeoutTask, delay);
        }
    }

    /**
     * Removes the timeout entry as well as the posted task, so onRequest returns 0 afterwards and
     * setSessionActive no longer resumes polling.
     */
    private void cancelTimeout(String sessionId) {
        PendingTimeout timeout = timeouts.remove(sessionId);
        if (timeout != null && timeout.timeoutTask != null) {
            mainHandler.removeCallbacks(timeout.timeoutTask);
        }
    }

    private void updateSaverMode() {
        // Saver mode goes back to 0 only when no session is active and no session is either
        // accepted or queued.
        if (!sessionActive && sessions.size() == 0 && timeouts.size() == 0) {
            NIMClient.getService(AuthService.class).changeSaverMode(0);
        }
    }

    private static IMMessage queryConsultMessage(String sessionId) {
        // The anchor is an empty Ysf message with time 0.
        IMMessage message = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.Ysf, 0);
        List<com.qiyukf.nimlib.k.a_2> result = null;
        try {
            result = com.qiyukf.nimlib.k.f.a((com.qiyukf.nimlib.k.a_2) message, QueryDirectionEnum.QUERY_OLD, 1, true);
        } catch (Exception e) {
            // do nothing
        }
        // Any exception from the call leaves result null. Otherwise only a first element whose
        // attachment is a StaffGroupAttachment is returned, and anything else gives null.
        return (result == null || result.isEmpty() || result.get(0).getAttachment() == null
                || !(result.get(0).getAttachment() instanceof StaffGroupAttachment)) ? null : result.get(0);
    }

    //------------------
    // 以下为内部队列请求
    //------------------

    private final class ConsultRequestTask implements Runnable {
        private String sessionId;
        private ConsultSource consultSource;

        private ConsultRequestTask(String sessionId, ConsultSource consultSource) {
            this.sessionId = sessionId;
            this.consultSource = consultSource;

        }

        @Override
        public void run() {
            // On timeout, builds a ConsultResultAttachment marked as timed out for this session
            // and passes it, wrapped in a custom notification, to e.b.a.
            ConsultResultAttachment result = new ConsultResultAttachment();
            result.markTimeout();
            result.setSessionId(sessionId);
            com.qiyukf.nimlib.e.b.a(MessageBuilder.createCustomNotification(result, sessionId));
        }
    }

    /**
     * Per-session queue state. timeoutStatus is the latest status from the server, and timeoutTask
     * is the polling runnable reused by scheduleTimeout.
     */
    private static final class PendingTimeout {
        int timeoutStatus;
        Runnable timeoutTask;
    }

    /**
     * Copy of the fields of an accepted consult result. sessionStatus 1 together with robotFlag 1
     * is what isRobotOnly reports as true.
     */
    private static final class SessionState {
        public String accountId;
        public String sessionName;
        public String sessionExtra;
        public int sessionStatus;
        public int robotFlag;
        public long staffId;
        public long groupId;
        public long startTime;

        public SessionState(long startTime) {
            this.startTime = startTime;
        }
    }

    public interface Listener {
        /**
         * Called after a consult request has been sent, with the extensions that overrode the
         * target, or null.
         */
        void onRequestWithParams(String sessionId, StaffGroupAttachment.Entry extensions);

        void onRequest(String sessionId);
    }
}
