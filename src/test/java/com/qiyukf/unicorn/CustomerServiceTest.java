/*
 * Drives the customer-service flow under Robolectric: Utils.feedBack and ConsultManager send
 * commands as custom notifications, and push() feeds server replies back through the SDK's receive
 * path. setUpFeedback builds AppActivity, configures feedback with group 12, baidu and spreader,
 * takes the ConsultManager that configuration created, and reads the unread count once, which
 * resets it. Tests then inspect what was sent with sent(cmdId), the session state ConsultManager
 * keeps per app key, the stored local messages and the saver mode. Delayed work runs only when
 * idle() advances the main looper's clock, so every timing assertion depends on those idle calls.
 */
package com.qiyukf.unicorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardabex.thirdpartylibrary.Utils;
import com.lanvira.dxphz.wk.AppActivity;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.auth.AuthService;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.config.UnicornPreferences;
import com.qiyukf.unicorn.permission.PermissionUtil;
import com.qiyukf.unicorn.protocol.attach.notification.SessionCloseAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.StaffGroupAttachment;
import com.qiyukf.unicorn.session.ConsultManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * Must equal the key that initFeedBack configures, as setUpKeepsTheSdkPartsReady checks,
     * because sessions, pushes and stored messages are keyed by it.
     */
    private static final String APP_KEY = "YOUR_QIYU_APP_KEY";

    private AppActivity activity;
    private ConsultManager consultManager;

    @Before
    public void setUpFeedback() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Utils.initFeedBack(12, "baidu", "spreader");
        consultManager = UnicornCore.getConsultManager();
        Utils.getUnReadFeedBackMsgCount();
    }

    /**
     * Advances the main looper's clock by millis, running every task posted with a delay that
     * falls inside that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the server pushes, through the SDK's receive path. */
    private static void push(String json) {
        // The notification's session id is APP_KEY, so the SDK routes the JSON to this app key's
        // consult session.
        com.qiyukf.nimlib.e.b.a(new CustomNotification(APP_KEY, SessionTypeEnum.Ysf, json, 1000L));
    }

    /**
     * Collects, oldest first, every sent notification whose JSON cmdId matches, across all of the
     * test's sends.
     */
    private static List<JSONObject> sent(int cmdId) {
        List<JSONObject> commands = new ArrayList<>();
        for (CustomNotification notification : NIMClient.getService(MsgService.class).getSentNotifications()) {
            JSONObject command = JSON.parseObject(notification.getContent());
            if (command.getIntValue("cmdId") == cmdId) {
                commands.add(command);
            }
        }
        return commands;
    }

    /**
     * Reads the saver mode from AuthService: in these tests 1 while a session is open and 0 once
     * it has closed with nothing left active.
     */
    private static int saverMode() {
        return NIMClient.getService(AuthService.class).getSaverMode();
    }

    /**
     * Requests a consult, then answers it with code 200, staff-1 as staff account, the given
     * status, staff and group, robot flag 1 and a fixed start time.
     */
    private void startSession(int status, long staffId, long groupId) {
        consultManager.requestConsult(APP_KEY, false, null);
        push("{cmdId:2,code:200,accountId:'staff-1',name:'Alice',sessionStatus:" + status + ",robotFlag:1,staffId:"
                + staffId + ",groupId:" + groupId + ",startTime:1700000000000}");
    }

    @Test
    public void setUpKeepsTheSdkPartsReady() throws Throwable {
        // initFeedBack is called a second time here; each call builds a new ConsultManager and
        // installs a new default uncaught-exception handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Utils.initFeedBack(12, "baidu", "spreader");

        assertEquals(APP_KEY, UnicornPreferences.getAppKey());
        assertSame(activity.getApplicationContext(), UnicornCore.getContext());
        assertNotNull(UnicornCore.getOptions().savePowerConfig);
        assertNotSame(consultManager, UnicornCore.getConsultManager());
        assertTrue(Unicorn.isServiceAvailable());
        // Compared by identity with the handler that was in place before the second initFeedBack.
        assertNotSame(before, Thread.getDefaultUncaughtExceptionHandler());
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        assertTrue(PermissionUtil.isCameraPermissionGranted());
    }

    @Test
    public void feedbackSwitchesTheUserAndRequestsAConsult() {
        // An empty name is called before bob, and neither sets user info at once; the user is set
        // only after the delay that idle(2000) runs.
        Utils.feedBack("");
        Utils.feedBack("bob");
        assertNull(UnicornCore.getUserInfo());
        idle(2000);

        // The user id joins a fixed prefix, the name, the device id from getEMEI and baidu with
        // double underscores.
        String userId = "游戏__bob__" + Utils.getEMEI() + "__baidu";
        assertEquals(userId, UnicornCore.getUserInfo().userId);
        // Entry 0 carries the user id, entry 4 the name, and entry 5 spreader with index 2.
        JSONArray data = JSON.parseArray(UnicornCore.getUserInfo().data);
        assertEquals(userId, data.getJSONObject(0).getString("value"));
        assertEquals("bob", data.getJSONObject(4).getString("value"));
        assertEquals("spreader", data.getJSONObject(5).getString("value"));
        assertEquals(2, data.getJSONObject(5).getIntValue("index"));

        // One consult request (cmdId 1) goes out, its title baidu and group 12 from initFeedBack,
        // with a fixed custom string and the app key.
        List<JSONObject> requests = sent(1);
        assertEquals(1, requests.size());
        assertEquals("baidu", requests.get(0).getString("title"));
        assertEquals(12, requests.get(0).getLongValue("groupId"));
        assertEquals("custom information string", requests.get(0).getString("custom"));
        assertEquals(APP_KEY, requests.get(0).getString("appKey"));
        // The request stays pending until a reply comes or it times out.
        assertTrue(consultManager.isPending(APP_KEY));

        // No answer: the request times out after 15 s with the network up, and the timed-out result
        // is applied a second later.
        idle(15000);
        assertTrue(consultManager.isPending(APP_KEY));
        idle(1000);
        assertFalse(consultManager.isPending(APP_KEY));

        // The same user again opens the service at once.
        Utils.feedBack("bob");
        // No idle is needed: the request goes out during the call.
        assertEquals(2, sent(1).size());
    }

    @Test
    public void anotherUserDropsTheLastUsersRequestAndQueuePolls() {
        Utils.feedBack("cat");
        idle(2000);
        assertTrue(consultManager.isPending(APP_KEY));
        // Switching to another user clears the pending request at once, and the new user's request
        // goes out after the 2 s delay, making two in all.
        Utils.feedBack("dan");
        assertFalse(consultManager.isPending(APP_KEY));
        idle(2000);
        assertEquals(2, sent(1).size());

        // A queued result (code 203) for dan's request.
        push("{cmdId:2,code:203,timeoutStatus:0}");
        idle(1000);
        // Switching back to cat drops the queued session, so within the next 12 s no queue poll
        // (cmdId 14) is sent, although a queued session otherwise polls 10 s after its result.
        Utils.feedBack("cat");
        idle(12000);
        assertEquals(0, sent(14).size());
    }

    @Test
    public void acceptedConsultStoresTheSession() {
        consultManager.setSource(new ConsultSource("", "title", "custom"));
        startSession(1, 5, 7);

        // A 200 result clears the pending state and stores status 1, robot flag 1 as robot-only,
        // and startTime as the session time.
        assertFalse(consultManager.isPending(APP_KEY));
        assertEquals(1, consultManager.getSessionStatus(APP_KEY));
        assertTrue(consultManager.isRobotOnly(APP_KEY));
        assertEquals(1700000000000L, consultManager.getSessionTime(APP_KEY));
        // An open session raises the saver mode to 1.
        assertEquals(1, saverMode());
    }

    @Test
    public void queuedConsultPollsTheQueueAndKeepsTheShop() {
        consultManager.requestConsult(APP_KEY, false, null);
        // The shop sent with a queued result is kept by the notifier under its id.
        push("{cmdId:2,code:203,timeoutStatus:0,shop:{id:'shop-1',name:'Game shop',logo:'logo.png'}}");
        idle(1000);
        assertEquals("Game shop", consultManager.getNotifier().findShopInfo("shop-1").getName());
        assertFalse(consultManager.isPending(APP_KEY));

        // 1 s after the result plus 10 s gives the first queue poll (cmdId 14), carrying the
        // stored device id.
        idle(10000);
        assertEquals(1, sent(14).size());
        assertEquals(UnicornPreferences.getDeviceId(), sent(14).get(0).getString("deviceId"));
        // A successful queue status (cmdId 15, code 200) schedules the next poll 10 s later.
        push("{cmdId:15,code:200,timeoutStatus:0}");
        idle(10000);
        assertEquals(2, sent(14).size());

        // A failed queue status stops polling.
        push("{cmdId:15,code:500}");
        idle(20000);
        assertEquals(2, sent(14).size());

        // A 201 result with a shop stores that shop too.
        push("{cmdId:2,code:201,shop:{id:'shop-2',name:'Other shop',logo:'o.png'}}");
        idle(1000);
        assertEquals("Other shop", consultManager.getNotifier().findShopInfo("shop-2").getName());
    }

    @Test
    public void closedSessionLeavesItsNoticeAndSaverModeFalls() {
        startSession(0, 5, 7);
        assertEquals(1, saverMode());

        // cmdId 6 closes the session.
        push("{cmdId:6,closeType:1}");

        assertEquals(0, consultManager.getSessionStatus(APP_KEY));
        // With the session closed and no chat screen marked active, the saver mode drops back to
        // 0.
        assertEquals(0, saverMode());
        List<IMMessage> messages = NIMClient.getService(MsgService.class).getLocalMessages(APP_KEY);
        // SessionHandler.onSessionClosed stores the close notice as an incoming local message, so
        // it is the last one in the session.
        assertTrue(messages.get(messages.size() - 1).getAttachment() instanceof SessionCloseAttachment);
    }

    @Test
    public void staffGroupMessageIsStoredOnceAndUpdatedInPlace() {
        consultManager.requestConsult(APP_KEY, false, null);
        // A staff group message (cmdId 90) answers the pending request, names the STAFF_GROUP user
        // and keeps the shop it carries.
        push("{cmdId:90,avatar:'group.png',active:true,shop:{id:'shop-3',name:'Group shop',logo:'g.png'}}");

        assertFalse(consultManager.isPending(APP_KEY));
        assertEquals("客服分组", consultManager.getMessageSaver().getUserInfo("STAFF_GROUP").getName());
        assertEquals("Group shop", consultManager.getNotifier().findShopInfo("shop-3").getName());
        List<IMMessage> messages = NIMClient.getService(MsgService.class).getLocalMessages(APP_KEY);
        // Exactly one local message, from STAFF_GROUP, which findSessionMessage returns as the
        // same object.
        assertEquals(1, messages.size());
        assertEquals("STAFF_GROUP", messages.get(0).getFromAccount());
        assertSame(messages.get(0), ConsultManager.findSessionMessage(APP_KEY));

        // A second group message updates the stored one in place rather than adding another.
        push("{cmdId:90,avatar:'group.png',active:false}");
        messages = NIMClient.getService(MsgService.class).getLocalMessages(APP_KEY);
        assertEquals(1, messages.size());
        assertFalse(((StaffGroupAttachment) messages.get(0).getAttachment()).isActive());
        // An inactive group message is no longer returned as the session's message.
        assertNull(ConsultManager.findSessionMessage(APP_KEY));
    }

    @Test
    public void receivedMessagesGetTheirSenderAndRaiseTheUnreadCount() {
        final List<Integer> counts = new ArrayList<>();
        UnreadCountChangeListener listener = new UnreadCountChangeListener() {
            @Override
            public void onUnreadCountChange(int count) {
                counts.add(count);
            }
        };
        // Registered with true and removed at the end with false, so the listener does not outlive
        // the test.
        Unicorn.addUnreadCountChangeListener(listener, true);
        MsgService messages = NIMClient.getService(MsgService.class);

        // Staff details arrive as a consult result message too.
        messages.receive(APP_KEY, "{cmdId:2,code:200,accountId:'staff-9',name:'Bea',avatar:'bea.png'}", null);
        // A consult result received as a message also stores the staff's user info and remembers
        // the staff account.
        assertEquals("Bea", consultManager.getMessageSaver().getUserInfo("staff-9").getName());
        assertEquals("staff-9", UnicornPreferences.getLastStaffAccount());

        // A message without an extension is credited to the last staff account.
        IMMessage staff = messages.receive(APP_KEY, "hello", null);
        assertEquals("staff-9", staff.getFromAccount());

        // senderType 2 in the extension credits the message to QIYU_ROBOT and sends a cmdId 30
        // command carrying the message's msgSessionId.
        IMMessage robot = messages.receive(APP_KEY, "auto answer", "{senderType:2,msgSessionId:'m-77'}");
        assertEquals("QIYU_ROBOT", robot.getFromAccount());
        assertEquals("m-77", sent(30).get(0).getString("msgSessionId"));

        // All three received messages count as unread; reading the count resets it, so the second
        // read gives 0.
        assertEquals(3, Utils.getUnReadFeedBackMsgCount());
        assertEquals(0, Utils.getUnReadFeedBackMsgCount());

        // Opening the service screen tells the listener the count is now 0.
        Unicorn.openServiceActivity(activity, "客服反馈", new ConsultSource("", "t", "c"));
        assertEquals(0, (int) counts.get(counts.size() - 1));
        Unicorn.addUnreadCountChangeListener(listener, false);
    }

    @Test
    public void requestConsultRules() {
        consultManager.setSource(new ConsultSource("", "title", "custom"));
        // A second request while the first is pending returns true but sends nothing more.
        assertTrue(consultManager.requestConsult(APP_KEY, false, null));
        assertTrue(consultManager.requestConsult(APP_KEY, false, null));
        assertEquals(1, sent(1).size());

        push("{cmdId:2,code:200,accountId:'staff-1',sessionStatus:0,staffId:5,groupId:7}");
        // Asking for the same group 7 and staff 5 as the open session sends nothing; a different
        // staff (9) sends a new request with that staff id and the entry's text as custom.
        consultManager.requestConsult(APP_KEY, false, new StaffGroupAttachment.Entry(7, 5, "same"));
        assertEquals(1, sent(1).size());
        consultManager.requestConsult(APP_KEY, false, new StaffGroupAttachment.Entry(7, 9, "chosen staff"));
        assertEquals(2, sent(1).size());
        assertEquals(9, sent(1).get(1).getLongValue("staffId"));
        assertEquals("chosen staff", sent(1).get(1).getString("custom"));

        // A robot session: only a robot-only request goes out.
        push("{cmdId:2,code:200,accountId:'robot',sessionStatus:1,robotFlag:1}");
        // In a robot session a normal request is not sent; a robot-only request is, with robotOnly
        // 1.
        consultManager.requestConsult(APP_KEY, false, null);
        assertEquals(2, sent(1).size());
        consultManager.requestConsult(APP_KEY, true, null);
        assertEquals(3, sent(1).size());
        assertEquals(1, sent(1).get(2).getIntValue("robotOnly"));
    }

    @Test
    public void saverModeFallsOnlyWhenNoScreenIsActiveAndNothingIsLeft() {
        startSession(0, 5, 7);
        // While the session's screen is marked active, closing the session leaves the saver mode
        // at 1; marking it inactive afterwards drops it to 0.
        consultManager.setSessionActive(APP_KEY, true);
        push("{cmdId:6,closeType:0}");
        assertEquals(1, saverMode());

        consultManager.setSessionActive(APP_KEY, false);
        assertEquals(0, saverMode());
    }
}
