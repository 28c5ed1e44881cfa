/*
 * Exercises the square's messages, friend list, follow lists and user searches on their real
 * screens. Each test registers fresh users with unique names through JirgigeApi and switches the
 * API's login to act as each side. Screens are built from intents or with TestSupport.next, which
 * returns the screen of a given type started from another, and asynchronous loads are awaited with
 * waitFor. Before each test the process-wide MessageDbHelper instance is closed and cleared by
 * reflection, so unread counts and inbox rows do not leak between tests. The unread poller is
 * observed through a listener and started either by the login screen or directly.
 */
package com.callenix.jirgige.android.ui.square;

import static com.callenix.jirgige.android.TestSupport.next;
import static com.callenix.jirgige.android.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.callenix.jirgige.android.JirgigeApplication;
import com.callenix.jirgige.android.R;
import com.callenix.jirgige.android.TestSupport;
import com.callenix.jirgige.android.api.JirgigeApi;
import com.callenix.jirgige.android.api.models.AreaModel;
import com.callenix.jirgige.android.api.models.FollowerAndFollowingModel;
import com.callenix.jirgige.android.api.models.JahdalModel;
import com.callenix.jirgige.android.api.models.MessageModel;
import com.callenix.jirgige.android.api.models.SerchUserModel;
import com.callenix.jirgige.android.ui.account.LoginActivity;
import com.callenix.jirgige.android.ui.area.AreaListActivity;
import com.callenix.jirgige.android.ui.followerandfollowing.FollowerAndFollowingActivity;
import com.callenix.jirgige.android.ui.myinfo.EditNameActivity;
import com.callenix.jirgige.android.ui.serchuser.OfficialMenuActivity;
import com.callenix.jirgige.android.ui.serchuser.SerchUserActivity;
import com.callenix.jirgige.android.ui.write.WriteActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.MessageDbHelper;
import unnamed.UnreadMessagePoller;

/**
 * The square's jobs from its real screens against the backend stand-in: private messages (send,
 * receive through the poller or a pull, read, delete), the friend list, the following and
 * follower lists and the user searches.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {
	/**
	 * Shared password for every registered user. It is passed twice to doRegist and once to Login.
	 */
	private static final String PW = "secret1";
	/**
	 * The app's API. Its logged-in user changes with each login call, so the order of login calls
	 * decides who acts.
	 */
	private JirgigeApi api;

	@Before
	public void setUp() throws Exception {
		// The call is made for its setup. Its return value is also the base address that avatarOf
		// builds on.
		TestSupport.backend();
		api = ((JirgigeApplication) RuntimeEnvironment.getApplication()).getApi();
		// the message store is a process-wide singleton: give each test the store of its own app
		Field store = MessageDbHelper.class.getDeclaredField("instance");
		store.setAccessible(true);
		// The old store is closed before the field is cleared, so its database is released and the
		// next getInstance call finds no cached instance.
		if (store.get(null) != null) {
			((MessageDbHelper) store.get(null)).close();
		}
		store.set(null, null);
	}

	/** Registers a user with a unique name that starts with prefix; gives {uid, name}. */
	private String[] register(String prefix, String cityIds) throws Exception {
		// The nanoTime suffix keeps names unique; for example, prefix "b" gives "b" followed by
		// the current nano count. The login address is the name plus "@test.example".
		String name = prefix + System.nanoTime();
		// doRegist returns the new uid. Index 0 is the uid and index 1 the name, and cityIds is
		// passed as the user's area.
		return new String[] {api.doRegist(name + "@test.example", PW, PW, name, "", cityIds, ""), name};
	}

	private void login(String[] user) throws Exception {
		api.Login(user[1] + "@test.example", PW, "1");
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String avatarOf(String[] user) throws Exception {
		// The expected avatar address is the backend base, then "img/", the user name and ".png".
		return TestSupport.backend() + "img/" + user[1] + ".png";
	}

	/** Opens a conversation the way a friend row does (SquareFriendClickListener). */
	private static Intent chatWith(String[] user) throws Exception {
		// Passes the partner's uid and name as a friend row does, so the conversation loads
		// messages with that user.
		return new Intent(RuntimeEnvironment.getApplication(), DetailJahdalActivity.class)
				.putExtra("from_uid", user[0]).putExtra("from_uname", user[1]).putExtra("", avatarOf(user));
	}

	private static JahdalModel inboxRow(SquareActivity square, String uid) {
		// Linear search of the inbox. It returns null when no row from uid has loaded yet, which
		// the waits treat as not ready.
		for (Object o : SquareActivity.getMessages(square)) {
			if (uid.equals(((JahdalModel) o).getFrom_uid())) {
				return (JahdalModel) o;
			}
		}
		return null;
	}

	private static List<String> names(SerchUserActivity search) {
		List<String> names = new ArrayList<String>();
		for (Object o : SerchUserActivity.getUsers(search)) {
			names.add(((SerchUserModel) o).getUname());
		}
		return names;
	}

	/** Lets the poller fetch once for the logged-in user, as it does once login completes. */
	private static void poll() throws Exception {
		final MessageModel[] counts = new MessageModel[1];
		// The listener keeps the latest counts the poller reports, so a non-null value shows that
		// at least one fetch completed.
		UnreadMessagePoller.getInstance().addListener(m -> counts[0] = m);
		UnreadMessagePoller.getInstance().start(RuntimeEnvironment.getApplication());
		waitFor(() -> counts[0] != null);
	}

	@Test
	public void sentMessageShowsInTheConversationAndTheInbox() throws Exception {
		final String[] b = register("b", "");
		String[] a = register("a", "");
		login(a);
		final DetailJahdalActivity chat = start(DetailJahdalActivity.class, chatWith(b));
		chat.findViewById(R.id.replay).performClick();
		WriteActivity write = next(chat, WriteActivity.class);
		// Clicking face position 1 inserts a face before the typed text. The stored content
		// therefore begins with that face's img tag.
		WriteActivity.getFaceGridView(write).performItemClick(null, 1, 1);
		WriteActivity.getContentEditText(write).append("hello");
		write.findViewById(R.id.sendLayout).performClick();

		waitFor(() -> DetailJahdalActivity.getItems(chat).size() == 1);
		String sent = "<img src=\"face/face_smile.png\" />hello";
		assertEquals("the face is kept locally as its image", sent,
				((JahdalModel) DetailJahdalActivity.getItems(chat).get(0)).getContent());
		ListView list = DetailJahdalActivity.getListView(chat);
		View row = DetailJahdalActivity.getAdapter(chat).getView(0, null, list);
		CharSequence shown = ((TextView) row.findViewById(R.id.message_item_content)).getText();
		// The face is drawn as an ImageSpan over the object replacement character U+FFFC, followed
		// by the plain text.
		assertEquals("\uFFFChello", shown.toString());
		assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class).length);
		// The row's name is the sender a, who was logged in when the message was sent.
		assertEquals(a[1], ((TextView) row.findViewById(R.id.message_item_uname)).getText().toString());

		final SquareActivity square = start(SquareActivity.class, null);
		square.findViewById(R.id.message).performClick();
		// Clicking the message tab selects page 0 of the pager.
		assertEquals(0, SquareActivity.getViewPager(square).getCurrentItem());
		waitFor(() -> inboxRow(square, b[0]) != null);
		// getIsme of 1 marks that the logged-in user sent the latest message in b's conversation.
		assertEquals(1, inboxRow(square, b[0]).getIsme());
		assertEquals(avatarOf(b), inboxRow(square, b[0]).getUser_avatar_small());
		login(b);
		// After switching to b, the unread list holds the same content that a's screen stored.
		assertEquals(sent, ((JahdalModel) api.getAllUnreadMessageList().get(0)).getContent());
	}

	@Test
	public void receivedMessagesCountAsUnreadUntilTheirConversationIsRead() throws Exception {
		final String[] b = register("b", "");
		final String[] c = register("c", "");
		String[] a = register("a", "");
		login(b);
		// b and c each send a message to a, so a has two conversations, each with one unread
		// message.
		api.DoPostMessage(a[0], "from b");
		login(c);
		api.DoPostMessage(a[0], "from c");
		final MessageModel[] counts = new MessageModel[1];
		UnreadMessagePoller.getInstance().addListener(m -> counts[0] = m);
		// logging in starts the poller
		LoginActivity login = start(LoginActivity.class, null);
		((EditText) login.findViewById(R.id.uname)).setText(a[1] + "@test.example");
		((EditText) login.findViewById(R.id.pw)).setText(PW);
		// Logging in through the real screen is what starts the poller, so the listener above
		// receives the counts.
		login.findViewById(R.id.login).performClick();
		waitFor(() -> counts[0] != null);
		final SquareActivity square = start(SquareActivity.class, null);
		waitFor(() -> SquareActivity.getMessages(square).size() == 2);
		assertEquals("2", counts[0].getUnread_message());
		// The poller's count and the local store agree on two unread messages.
		assertEquals(2, MessageDbHelper.getInstance(square).getUnreadCount());
		int pos = SquareActivity.getMessages(square).indexOf(inboxRow(square, b[0]));
		View row = SquareActivity.getMessageAdapter(square).getView(pos, null, SquareActivity.getMessageListView(square));
		assertEquals(View.VISIBLE, row.findViewById(R.id.message_item_unread).getVisibility());

		row.performClick();
		final DetailJahdalActivity chat = next(square, DetailJahdalActivity.class);
		// the partner's avatar goes under the key a reply reads it from
		assertEquals(inboxRow(square, b[0]).getUser_avatar_small(), chat.getIntent().getStringExtra(""));
		waitFor(() -> DetailJahdalActivity.getItems(chat).size() == 1);
		// Opening b's conversation marks its one message read, leaving one unread in the store.
		assertEquals(1, MessageDbHelper.getInstance(square).getUnreadCount());
		chat.findViewById(R.id.back).performClick();
		// Going back refreshes the inbox: b's row drops to "0" and the tab label shows the one
		// remaining unread message.
		waitFor(() -> "0".equals(inboxRow(square, b[0]).getUnread()));
		assertEquals(square.getString(R.string.square_tab_message) + " 1",
				SquareActivity.getMessageTab(square).getText().toString());
		assertEquals("1", inboxRow(square, c[0]).getUnread());
	}

	@Test
	public void deletedConversationLeavesTheInbox() throws Exception {
		final String[] b = register("b", "");
		final String[] c = register("c", "");
		String[] a = register("a", "");
		login(b);
		api.DoPostMessage(a[0], "from b");
		login(c);
		api.DoPostMessage(a[0], "from c");
		login(a);
		poll();
		DetailJahdalActivity chat = start(DetailJahdalActivity.class, chatWith(b));
		chat.findViewById(R.id.delete).performClick();

		// Deleting a conversation finishes its screen at once.
		assertTrue(chat.isFinishing());
		final SquareActivity square = start(SquareActivity.class, null);
		// Only c's conversation remains in the reloaded inbox.
		waitFor(() -> SquareActivity.getMessages(square).size() == 1);
		assertEquals(c[0], ((JahdalModel) SquareActivity.getMessages(square).get(0)).getFrom_uid());
	}

	@Test
	public void friendListLoadsMorePagesAndOpensAChat() throws Exception {
		String[] a = register("a", "");
		List<String[]> friends = new ArrayList<String[]>();
		// 21 users follow a and are followed back, one more than the 20 shown on the first page.
		for (int i = 0; i < 21; i++) {
			String[] f = register("f", "");
			login(f);
			api.follow(a[0]);
			friends.add(f);
		}
		login(a);
		for (String[] f : friends) {
			api.follow(f[0]);
		}
		final SquareActivity square = start(SquareActivity.class, null);
		// The first page fills with 20 friends and leaves the load-more button visible.
		waitFor(() -> SquareActivity.getFriends(square).size() == 20);
		assertEquals(View.VISIBLE, SquareActivity.getLoadMoreButton(square).getVisibility());

		SquareActivity.getLoadMoreButton(square).performClick();
		// The loading bar is shown as soon as the button is clicked, before the page arrives.
		assertEquals(View.VISIBLE, SquareActivity.getLoadingBar(square).getVisibility());
		waitFor(() -> SquareActivity.getFriends(square).size() == 21);
		assertEquals(2, SquareActivity.getCurrentPage(square));
		assertEquals(View.VISIBLE, SquareActivity.getLoadMoreButton(square).getVisibility());
		// an empty page steps back, so the next load more asks for page 3 again
		SquareActivity.getLoadMoreButton(square).performClick();
		waitFor(() -> SquareActivity.getLoadMoreButton(square).getVisibility() == View.VISIBLE);
		assertEquals(2, SquareActivity.getCurrentPage(square));
		// The count is still 21, so the empty page added nothing.
		assertEquals(21, SquareActivity.getFriends(square).size());

		// rows follow the profile header and the following/follower bar
		ListView list = (ListView) square.findViewById(R.id.expandableListView1);
		// Position 2 is the first friend row. Its order among friends is not fixed, so only
		// membership of the uid is checked below.
		list.getAdapter().getView(2, null, list).performClick();
		Intent chat = shadowOf(square).getNextStartedActivity();
		assertEquals(DetailJahdalActivity.class.getName(), chat.getComponent().getClassName());
		List<String> uids = new ArrayList<String>();
		for (String[] f : friends) {
			uids.add(f[0]);
		}
		assertTrue(uids.contains(chat.getStringExtra("from_uid")));
	}

	@Test
	public void followingAndFollowersButtonsOpenTheirOwnLists() throws Exception {
		String[] b = register("b", "");
		final String[] c = register("c", "");
		final String[] d = register("d", "");
		login(c);
		// c follows b and b follows d. With b logged in, the following list must hold only d and
		// the followers list only c.
		api.follow(b[0]);
		login(b);
		api.follow(d[0]);
		SquareActivity square = start(SquareActivity.class, null);
		ListView list = (ListView) square.findViewById(R.id.expandableListView1);
		// Row 1 of the list is the following/follower bar, below the profile header.
		View bar = list.getAdapter().getView(1, null, list);
		bar.findViewById(R.id.following).performClick();
		final FollowerAndFollowingActivity following = next(square, FollowerAndFollowingActivity.class);
		waitFor(() -> FollowerAndFollowingActivity.getItems(following).size() == 1);
		assertEquals(d[0], ((FollowerAndFollowingModel) FollowerAndFollowingActivity.getItems(following).get(0)).getUid());
		bar.findViewById(R.id.follower).performClick();
		final FollowerAndFollowingActivity followers = next(square, FollowerAndFollowingActivity.class);
		waitFor(() -> FollowerAndFollowingActivity.getItems(followers).size() == 1);
		assertEquals(c[0], ((FollowerAndFollowingModel) FollowerAndFollowingActivity.getItems(followers).get(0)).getUid());
	}

	@Test
	public void pullingTheInboxDownFetchesWaitingMessages() throws Exception {
		final String[] b = register("b", "");
		String[] a = register("a", "");
		login(a);
		final SquareActivity square = start(SquareActivity.class, null);
		square.findViewById(R.id.message).performClick();
		login(b);
		api.DoPostMessage(a[0], "from b");
		login(a);
		TestSupport.pull(SquareActivity.getMessageListView(square));
		waitFor(() -> inboxRow(square, b[0]) != null);
	}

	@Test
	public void searchesUsersByNameByTypeAndByArea() throws Exception {
		// v is registered with the area ids "210000,210900,210921". The area search is expected to
		// find v but not a, who has no area.
		final String[] v = register("v_", "210000,210900,210921");
		final String[] a = register("a", "");
		login(a);
		SquareActivity square = start(SquareActivity.class, null);
		square.findViewById(R.id.add).performClick();
		// The add button shows the menu that holds the search buttons.
		assertEquals(View.VISIBLE, square.findViewById(R.id.menuitem).getVisibility());

		square.findViewById(R.id.serchbtn).performClick();
		EditNameActivity edit = next(square, EditNameActivity.class);
		EditNameActivity.getEditText(edit).setText(v[1]);
		edit.findViewById(R.id.sendLayout).performClick();
		// Sending the typed name from EditNameActivity starts the search screen for that name,
		// which must find v alone.
		final SerchUserActivity byName = next(edit, SerchUserActivity.class);
		waitFor(() -> names(byName).size() == 1);
		assertEquals(v[1], names(byName).get(0));

		square.findViewById(R.id.verifyuserbtn).performClick();
		final SerchUserActivity verified = next(square, SerchUserActivity.class);
		waitFor(() -> names(verified).contains(v[1]));
		// The result must include v and exclude a.
		assertFalse(names(verified).contains(a[1]));

		square.findViewById(R.id.serchareabtn).performClick();
		final SerchUserActivity byArea = next(square, SerchUserActivity.class);
		waitFor(() -> !names(byArea).isEmpty());
		byArea.findViewById(R.id.areabtn).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(byArea).getNextStartedActivityForResult();
		final AreaListActivity areas = start(AreaListActivity.class, pick.intent);
		waitFor(() -> AreaListActivity.getAreas(areas).size() > 1);
		ListView areaList = (ListView) areas.findViewById(R.id.area_listview);
		int liaoning = 0;
		// Finds the row whose id is "210000", the first of v's area ids. It assumes that id is
		// present.
		while (!"210000".equals(((AreaModel) AreaListActivity.getAreas(areas).get(liaoning)).getId())) {
			liaoning++;
		}
		areaList.performItemClick(null, liaoning, liaoning);
		areas.findViewById(R.id.send).performClick();
		// Passes the area screen's own result back to the search screen, which then searches that
		// area.
		shadowOf(byArea).receiveResult(pick.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
		waitFor(() -> names(byArea).contains(v[1]) && !names(byArea).contains(a[1]));
		// an area where nobody lives empties the list, and the list view learns of it
		byArea.findViewById(R.id.areabtn).performClick();
		pick = shadowOf(byArea).getNextStartedActivityForResult();
		// An area code is delivered directly, without the area screen, and must yield no users.
		shadowOf(byArea).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("areaCode", "150602"));
		waitFor(() -> names(byArea).isEmpty());
		ListView found = (ListView) byArea.findViewById(R.id.listview_serchuser);
		// ListView.getCount reflects the adapter count the view was last told of, so equality
		// shows the view was notified of the empty result.
		assertEquals(found.getAdapter().getCount(), found.getCount());
	}

	@Test
	public void officialMenuOpensTheAccountsOfAnEntry() throws Exception {
		final String[] gov = register("gov_", "");
		final String[] media = register("media_", "");
		login(register("a", ""));
		SquareActivity square = start(SquareActivity.class, null);
		square.findViewById(R.id.Officialbtn).performClick();
		final OfficialMenuActivity menu = next(square, OfficialMenuActivity.class);
		// The official menu loads three entries before any is clicked.
		waitFor(() -> OfficialMenuActivity.getMenuItems(menu).size() == 3);

		ListView list = (ListView) menu.findViewById(R.id.officiallistview);
		// Entry 0 opens a user list that must include the gov_ user and exclude the media_ user.
		list.getAdapter().getView(0, null, list).performClick();
		final SerchUserActivity accounts = next(menu, SerchUserActivity.class);
		waitFor(() -> names(accounts).contains(gov[1]));
		assertFalse(names(accounts).contains(media[1]));
	}
}
