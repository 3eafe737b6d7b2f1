/*
 * Covers the IM flows against NimCloud: sign-in after login, lists of received sessions, chats
 * started from user lists and from friend search, face-to-face groups, and custom cards for goods,
 * wishes and red packets. Tests log in, wait until NimCloud reports an account, then feed users or
 * messages into NimCloud and drive the session list, chat screen and dialogs through their views.
 * The private helpers read rows the way the screens build them. sessionRow waits until the list is
 * long enough, chatRow asks the chat list's adapter for a row, and openSession clears earlier
 * started activities so that nextStarted returns the chat. The card tests tap child 1 of a chat
 * row and check the screen that tap starts.
 */
package com.lormelor.hszxproject.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.main.hudong.addfriend.AddFriendActivityV2;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.agent.AgentDetailActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail.WishDetailActivity;
import com.lormelor.hszxproject.ui.main.wode.wish.detail.WodeWishDetailActivity;
import com.lormelor.hszxproject.ui.redpacket.RPDeatailActivity;
import com.lormelor.hszxproject.ui.redpacket.RPOpenActivity;
import com.netease.nim.demo.contact.activity.UserProfileActivity;
import com.netease.nim.demo.session.extension.CustomHsAttachment;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.activity.SessionActivity;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM jobs (I1-I6): IM sign-in and chats, adding friends, face-to-face groups, shared cards, red packets. */
public class ImTest extends AppTest {

    /** Taps the row of a RecyclerView the way a finger does (the rows listen through an OnItemTouchListener). */
    private static List<IMMessage> customMessagesTo(String session) {
        // Keeps, in NimCloud's order, every stored message whose attachment is a
        // CustomHsAttachment and whose session id equals the given one; plain text messages are
        // skipped.
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage m : NimCloud.getMessages()) {
            if (m.getAttachment() instanceof CustomHsAttachment && session.equals(m.getSessionId())) {
                found.add(m);
            }
        }
        return found;
    }

    /** The chat row of the session's message at the index, as the chat screen draws it. */
    private static View chatRow(Activity session, int index) {
        // Reaches the message list by position, as child 1 of child 0 of the content view, so any
        // change to the chat screen's layout nesting breaks this lookup.
        ListView list = (ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) session.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Building the row through the adapter gives the view for that index even if the list has
        // not laid it out.
        return list.getAdapter().getView(index, null, list);
    }

    /** The row of the IM tab's session list at the position. */
    private static View sessionRow(Activity main, int position) {
        ListView list = main.findViewById(R.id.recent_contacts);
        // Received messages reach the list asynchronously, so this waits until a row exists at the
        // position; position 1 needs two sessions.
        waitFor("the sessions", () -> list.getCount() > position);
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the session of the IM tab's list at the position and opens the chat that the tap starts. */
    private static Activity openSession(Activity main, int position) throws Exception {
        ListView list = main.findViewById(R.id.recent_contacts);
        // Clearing earlier started activities makes nextStarted return the chat that this tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // performItemClick calls the list's item listener directly with the built row, the
        // position, and the position again as the id.
        list.performItemClick(sessionRow(main, position), position, position);
        return follow(nextStarted());
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void receivedMessagesListTheirSessionsNewestFirstAndATapOpensTheChat() throws Exception {
        Activity main = follow(login(SHOPPER));
        waitFor("IM sign-in", () -> NimCloud.getAccount() != null);
        NimCloud.addUser("hs_0_5", "赵顾客", null);
        // Two senders create two sessions, and the later one, hs_0_6, is listed first.
        NimCloud.receiveText("hs_0_5", SessionTypeEnum.P2P, null, "在吗");
        NimCloud.receiveText("hs_0_6", SessionTypeEnum.P2P, null, "你好");
        // Only hs_0_5 was given a user with addUser, so its row shows that name, while hs_0_6
        // shows the raw account id.
        View older = sessionRow(main, 1);
        assertEquals("赵顾客", rowText(older, android.R.id.text1));
        assertEquals("在吗", rowText(older, android.R.id.text2));
        assertEquals("hs_0_6", rowText(sessionRow(main, 0), android.R.id.text1));

        Activity chat = openSession(main, 1);
        assertEquals("hs_0_5", chat.getIntent().getStringExtra(SessionActivity.EXTRA_ACCOUNT));
        assertEquals("P2P", chat.getIntent().getStringExtra(SessionActivity.EXTRA_TYPE));
    }

    @Test
    public void loginSignsInToImAndAPartnerStartsAChatFromTheUserList() throws Exception {
        login(REGION_AGENT);
        // REGION_AGENT signs in as hs_3_3, and UserManager holds the same IM id.
        waitFor("IM sign-in", () -> "hs_3_3".equals(NimCloud.getAccount()));
        assertEquals("hs_3_3", UserManager.getInstance().getXin_accId());

        // districtCode picks the users listed; the first row's right image starts a P2P chat with
        // hs_1_2.
        Activity list = start(AgentDetailActivity.class, new Intent().putExtra("districtCode", "330106"));
        RecyclerView recycler = list.findViewById(R.id.recycler);
        waitFor("the user list", () -> recycler.getChildCount() > 0);
        click(recycler.getChildAt(0), R.id.item_publisher_right_img);
        Intent chat = nextStarted();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("hs_1_2", chat.getStringExtra(SessionActivity.EXTRA_ACCOUNT));
        assertEquals("P2P", chat.getStringExtra(SessionActivity.EXTRA_TYPE));
    }

    @Test
    public void searchingAPhoneListsTheUserAndOpensItsImProfile() throws Exception {
        Activity main = follow(login(SHOPPER));
        // Adds the IM user hs_1_2, the account that the searched phone resolves to, so the profile
        // opened below has a user to show.
        NimCloud.addUser("hs_1_2", "陈合伙", null);
        click(main, R.id.hudong_add_friend);
        Activity add = follow(nextStarted());
        type(add, R.id.search_friend_edit, "13800000002");
        click(add, R.id.tv_right);
        RecyclerView recycler = add.findViewById(R.id.recycler);
        waitFor("the search result", () -> recycler.getChildCount() == 1);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        touchRow(recycler, 0, false);
        Intent profile = nextStarted();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("hs_1_2", profile.getStringExtra(UserProfileActivity.EXTRA_ACCOUNT));
        // After the looper runs, no second screen has started, so the tap opens only the profile.
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFriendSearchRejectsEmptyInputAndReportsNoMatch() {
        login(SHOPPER);
        Activity add = start(AddFriendActivityV2.class);
        click(add, R.id.tv_right);
        // An empty search is refused on the screen with the not_allow_empty string; an unknown
        // phone goes to the server and ends in the no-match toast.
        assertEquals(add.getString(R.string.not_allow_empty), lastToast());
        type(add, R.id.search_friend_edit, "13900000000");
        click(add, R.id.tv_right);
        waitFor("no match", () -> "搜索不到用户".equals(lastToast()));
    }

    private static Dialog showMdm(FragmentActivity host, String code) {
        click(host, R.id.hudong_mdm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each digit maps to its keypad view through keys[c - '0']; for example, '2' gives index
        // 2. Any non-digit character would index outside the array.
        int[] keys = {R.id.layout_keyboard_0, R.id.layout_keyboard_1, R.id.layout_keyboard_2, R.id.layout_keyboard_3,
                R.id.layout_keyboard_4, R.id.layout_keyboard_5, R.id.layout_keyboard_6, R.id.layout_keyboard_7,
                R.id.layout_keyboard_8, R.id.layout_keyboard_9};
        for (char c : code.toCharArray()) {
            click(dialog.getWindow().getDecorView(), keys[c - '0']);
        }
        // The commit key is tapped whatever the code length, so a short code still reaches the
        // screen's length check.
        click(dialog.getWindow().getDecorView(), R.id.mdm_commit);
        return dialog;
    }

    @Test
    public void aFaceToFaceCodeCreatesTheGroupOnceAndLaterOpensIt() throws Exception {
        FragmentActivity host = (FragmentActivity) follow(login(SHOPPER));
        waitFor("IM sign-in", () -> NimCloud.getAccount() != null);
        // Clears earlier started activities so that nextStarted below returns the group chat.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        showMdm(host, "2468");
        // The first use of a code creates a team named after that code and opens it as a Team
        // session.
        waitFor("the group created", () -> "群组创建 成功".equals(lastToast()));
        Intent created = nextStarted();
        String teamId = created.getStringExtra(SessionActivity.EXTRA_ACCOUNT);
        assertEquals("Team", created.getStringExtra(SessionActivity.EXTRA_TYPE));
        assertEquals("2468", NimCloud.getTeam(teamId).getName());

        // The same code again opens a chat with the same team id as before.
        showMdm(host, "2468");
        Intent joined = nextStarted();
        assertEquals(SessionActivity.class.getName(), joined.getComponent().getClassName());
        assertEquals(teamId, joined.getStringExtra(SessionActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void aFaceToFaceCodeNeedsFourDigits() throws Exception {
        FragmentActivity host = (FragmentActivity) follow(login(SHOPPER));
        showMdm(host, "246");
        // A three-digit code is refused with a toast.
        assertEquals("请输入正确的数字", lastToast());
    }

    @Test
    public void goodsSharedToAFriendArriveAsACardThatOpensTheGoods() throws Exception {
        login(SHOPPER);
        waitFor("IM sign-in", () -> NimCloud.getAccount() != null);
        // Makes hs_0_5 a friend of the shopper's IM account, hs_0_1, so it can be returned as a
        // picked contact.
        NimCloud.addFriend("hs_0_1", "hs_0_5");
        GoodsActivity goods = start(GoodsActivity.class, new Intent().putExtra("id", "101"));
        // Waits for the fragment tagged 0 before opening the share dialog.
        waitFor("the goods", () -> goods.getSupportFragmentManager().findFragmentByTag("0") != null);
        click(goods, R.id.iv_fx);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "互动个人");
        Intent selector = nextStarted();
        assertEquals(ContactSelectActivity.class.getName(), selector.getComponent().getClassName());

        ArrayList<String> picked = new ArrayList<>();
        picked.add("hs_0_5");
        // Hands the selector's result back as if the contact list returned hs_0_5 under
        // RESULT_DATA.
        shadowOf(goods).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("RESULT_DATA", picked));
        assertEquals("消息分享成功", lastToast());
        List<IMMessage> sent = customMessagesTo("hs_0_5");
        assertEquals(1, sent.size());
        // The goods card carries msgType 1000; the wish cards below use 1001.
        assertEquals("1000", ((CustomHsAttachment) sent.get(0).getAttachment()).getMsgType());

        Activity chat = start(SessionActivity.class, new Intent().putExtra(SessionActivity.EXTRA_ACCOUNT, "hs_0_5")
                .putExtra(SessionActivity.EXTRA_TYPE, "P2P"));
        // Row 0 is the card just sent, the only message stored for this session.
        View card = chatRow(chat, 0);
        ((android.view.ViewGroup) card).getChildAt(1).performClick();
        // Tapping the card opens GoodsActivity for the id the card carried, 101.
        Intent opened = nextStarted();
        assertEquals(GoodsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("id"));
    }

    @Test
    public void sharingWithNobodyPickedSendsNothing() throws Exception {
        login(SHOPPER);
        GoodsActivity goods = start(GoodsActivity.class, new Intent().putExtra("id", "101"));
        waitFor("the goods", () -> goods.getSupportFragmentManager().findFragmentByTag("0") != null);
        click(goods, R.id.iv_fx);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "互动群组");
        // An OK result without RESULT_DATA sends no message at all, only a toast.
        shadowOf(goods).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent());
        assertTrue(NimCloud.getMessages().isEmpty());
        assertEquals("没有选择正确的群组", lastToast());
    }

    private static void clickText(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view carrying the label, then runs the looper so its work finishes; a
        // missing label makes get(0) throw.
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A shared wish opens the sender's own wish screen for the sender and the wish detail for the receiver. */
    @Test
    public void aWishCardOpensTheScreenOfItsSide() throws Exception {
        login(SHOPPER);
        waitFor("IM sign-in", () -> NimCloud.getAccount() != null);
        // Stores one wish card per direction value in the hs_0_5 session: incoming ones come from
        // hs_0_5, the rest from hs_0_1.
        for (MsgDirectionEnum direction : MsgDirectionEnum.values()) {
            CustomHsAttachment wish = new CustomHsAttachment();
            wish.setHsCustomId("7");
            wish.setMsgType("1001");
            NimCloud.store(new NimCloud.Msg("hs_0_5", SessionTypeEnum.P2P, direction == MsgDirectionEnum.In ? "hs_0_5" : "hs_0_1",
                    "", wish, new CustomMessageConfig(), direction));
        }
        Activity chat = start(SessionActivity.class, new Intent().putExtra(SessionActivity.EXTRA_ACCOUNT, "hs_0_5")
                .putExtra(SessionActivity.EXTRA_TYPE, "P2P"));
        // There are two rows because the loop above stored one card per direction.
        for (int i = 0; i < 2; i++) {
            ((android.view.ViewGroup) chatRow(chat, i)).getChildAt(1).performClick();
            Intent opened = nextStarted();
            // The direction is read from NimCloud for the same index as the row, so the check
            // holds whichever order the cards come back in.
            boolean in = NimCloud.getMessages("hs_0_5", SessionTypeEnum.P2P).get(i).getDirect() == MsgDirectionEnum.In;
            assertEquals((in ? WishDetailActivity.class : WodeWishDetailActivity.class).getName(), opened.getComponent().getClassName());
            assertEquals("7", opened.getStringExtra("wishId"));
        }
    }

    @Test
    public void aRedPacketSentInAChatIsOpenedByItsReceiver() throws Exception {
        Activity main = follow(login(SHOPPER));
        waitFor("IM sign-in", () -> NimCloud.getAccount() != null);
        NimCloud.receiveText("hs_0_5", SessionTypeEnum.P2P, null, "在吗");
        Activity chat = openSession(main, 0);
        // Tapping 红包 in the chat opens the packet form; its result is later handed back to the
        // chat as an activity result.
        clickText(chat.getWindow().getDecorView(), "红包");
        Intent form = nextStarted();
        Activity send = follow(form);
        // One packet of 5; the takers screen later sums this as one packet of 5.00.
        type(send, R.id.et_peak_num, "1");
        type(send, R.id.et_peak_amount, "5");
        click(send, R.id.btn_putin);
        waitFor("the packet", send::isFinishing);
        shadowOf(chat).receiveResult(form, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        ShadowLooper.idleMainLooper();
        // Row 1 is the packet, after the received text at row 0.
        assertEquals("恭喜发财,大吉大利!", rowText(chatRow(chat, 1), R.id.tv_rp_content));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Logs in as the receiver, whose IM account is hs_0_5, using the same phone and password
        // as MEMBER in SettingsTest.
        Activity receiverMain = follow(login(new String[]{"13800000005", "member123"}));
        waitFor("the receiver's IM sign-in", () -> "hs_0_5".equals(NimCloud.getAccount()));
        // The receiver's newest session shows the sender's phone as its name and 「[红包]」 as its
        // preview.
        assertEquals(SHOPPER[0], rowText(sessionRow(receiverMain, 0), android.R.id.text1));
        assertEquals("[红包]", rowText(sessionRow(receiverMain, 0), android.R.id.text2));
        Activity received = openSession(receiverMain, 0);
        ((android.view.ViewGroup) chatRow(received, 0)).getChildAt(1).performClick();
        Intent opening = nextStarted();
        assertEquals(RPOpenActivity.class.getName(), opening.getComponent().getClassName());
        Activity open = follow(opening);
        assertEquals("小林", text(open, R.id.tv_name));
        assertEquals("恭喜发财,大吉大利!", text(open, R.id.tv_tip));
        click(open, R.id.iv_open_rp);
        // Advances the main looper by one second so work delayed after the open tap runs and
        // starts the detail screen.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent detail = nextStarted();
        assertEquals(RPDeatailActivity.class.getName(), detail.getComponent().getClassName());
        Activity takers = follow(detail);
        // The takers screen loads asynchronously; its summary must reach one packet totalling
        // 5.00.
        waitFor("the takers", () -> text(takers, R.id.tv_all_comment).equals("1个红包共5.00元"));
    }
}
