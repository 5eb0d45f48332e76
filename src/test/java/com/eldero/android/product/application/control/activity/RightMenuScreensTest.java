/*
 * Exercises the screens reached from the home screen's right menu, each opened fresh from the
 * launcher by openRow. Tests that need a user store one of type 0 through UserModel and remove it
 * in a finally block, so later tests start without it. Asynchronous work is waited for through
 * TestPortal.await. Pausing and resuming an activity controller makes a list screen reload after
 * its data changed elsewhere.
 */
package com.eldero.android.product.application.control.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.product.application.feedback.entity.OpinionEntity;
import com.eldero.android.product.components.ComponentFactory;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.subscribe.activity.SubscribeListActivity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** The screens of the home screen's right menu: subscriptions, favourites, feedback and settings. */
@RunWith(RobolectricTestRunner.class)
public class RightMenuScreensTest {

	@Before
	public void setUp() throws Exception {
		TestPortal.start();
	}

	@Test
	public void channelSubscribedThenCancelledShowsInMySubscriptions() throws Exception {
		// Stores a user before opening the subscription row; with no user, that row opens the
		// login screen instead, as HomeRightFragmentTest asserts.
		UserModel users = login("reader", "读者");
		try {
			ActivityController<?> mine = openRow(R.id.home_right_subscribe);
			final ListView myList = (ListView) mine.get().findViewById(R.id.my_subscribe_list);
			mine.get().findViewById(R.id.my_subscribe_add).performClick();
			// The add button starts SubscribeListActivity; the channel list built from that intent
			// gets its adapter later, hence the wait.
			final ListView infoList = (ListView) Robolectric.buildActivity(SubscribeListActivity.class,
					shadowOf(mine.get()).getNextStartedActivity()).setup().get().findViewById(R.id.subscribe_info_list);
			await(new Callable<Boolean>() {
				public Boolean call() {
					return infoList.getAdapter() != null;
				}
			});
			// The sample data is expected to offer two channels, with the first not yet
			// subscribed.
			assertEquals(2, infoList.getAdapter().getCount());
			final SubscribeEntity channel = (SubscribeEntity) infoList.getAdapter().getItem(0);
			assertFalse(channel.isSubscribed());

			// The row is built from the adapter rather than taken from the list's children;
			// clicking its subscribe_rl view toggles item 0, and the wait watches that same entity
			// object.
			infoList.getAdapter().getView(0, null, infoList).findViewById(R.id.subscribe_rl).performClick();
			await(new Callable<Boolean>() {
				public Boolean call() {
					return channel.isSubscribed();
				}
			});
			// Pausing and resuming the subscription screen makes it reload, so the new
			// subscription shows as one entry.
			mine.pause().resume();
			awaitCount(myList, 1);
			assertEquals("民生", ((SubscribeEntity) myList.getAdapter().getItem(0)).getResourceName());
			// Tapping entry 0 opens it as a news frame for resource 714.
			myList.performItemClick(null, 0, 0);
			IndexFrameEntity opened = (IndexFrameEntity) shadowOf(mine.get()).getNextStartedActivity()
					.getSerializableExtra("baseFrameEntity");
			assertEquals(ComponentFactory.TYPE_NEWS, opened.getType());
			assertEquals("714", opened.getResourceId());

			// A second click on the same row cancels the subscription; after another resume the
			// list is empty.
			infoList.getAdapter().getView(0, null, infoList).findViewById(R.id.subscribe_rl).performClick();
			await(new Callable<Boolean>() {
				public Boolean call() {
					return !channel.isSubscribed();
				}
			});
			mine.pause().resume();
			awaitCount(myList, 0);
		} finally {
			// Removes the stored user so later tests don't start logged in.
			users.removeUserInfo("0");
		}
	}

	@Test
	public void articleKeptFromItsPageIsListedAndOpens() throws Exception {
		// Only type, id and resource id are set; the title asserted later is never set here, so it
		// comes from what the article page loaded.
		InfoListEntity article = new InfoListEntity();
		article.setType(ComponentFactory.TYPE_ARTICLE);
		article.setId("71202");
		article.setResourceId("712");
		Activity page = Robolectric.buildActivity(WrapFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				WrapFragmentActivity.class).putExtra("baseFrameEntity", article)).setup().get();
		final View collect = page.findViewById(R.id.content_collect);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return collect.getVisibility() == View.VISIBLE;
			}
		});
		// The first click keeps the article. The second click, after the favourites check, removes
		// it, and a pause and resume reloads the list as empty.
		collect.performClick();

		ActivityController<?> favourites = openRow(R.id.home_right_myfavor);
		ListView list = (ListView) favourites.get().findViewById(R.id.favorite_list);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		InfoListEntity opened = (InfoListEntity) shadowOf(favourites.get()).getNextStartedActivity()
				.getSerializableExtra("baseFrameEntity");
		assertEquals(ComponentFactory.TYPE_ARTICLE, opened.getType());
		assertEquals("71202", opened.getId());
		assertEquals("新建滨江公园正式开放", opened.getTitle());

		collect.performClick();
		favourites.pause().resume();
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void feedbackSentWhileLoggedInJoinsTheList() throws Exception {
		UserModel users = login("zhangsan", "张三");
		try {
			Activity opinion = openRow(R.id.home_right_feedback).get();
			final ListView list = (ListView) opinion.findViewById(R.id.opinion_list);
			// One entry is listed before anything is sent; the sent one makes two and appears
			// first, and the content box is emptied.
			awaitCount(list, 1);
			((EditText) opinion.findViewById(R.id.opinion_content)).setText("希望多些文化新闻");
			((EditText) opinion.findViewById(R.id.opinion_contact)).setText("13900000000");
			opinion.findViewById(R.id.opinion_submit).performClick();
			awaitCount(list, 2);
			assertEquals("希望多些文化新闻", ((OpinionEntity) list.getAdapter().getItem(0)).getContent());
			assertEquals("", ((EditText) opinion.findViewById(R.id.opinion_content)).getText().toString());
		} finally {
			users.removeUserInfo("0");
		}
	}

	@Test
	public void settingsShowTheCacheSizeAndClearIt() throws Exception {
		// Writes 2048 zero bytes into the data cache, which the settings screen shows as 2.00KB:
		// 2048 / 1024 = 2, to two decimals.
		File cached = new File(AppConstants.DATA_CACHE_DIR, "page.json");
		cached.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(cached);
		out.write(new byte[2048]);
		out.close();
		Activity settings = openRow(R.id.home_right_settings).get();
		final TextView size = (TextView) settings.findViewById(R.id.setting_cache_size);
		awaitText(size, "2.00KB");
		ListView binds = (ListView) settings.findViewById(R.id.setting_bind_list);
		// The first bind row starts unbound, showing the same label the binding test waits for
		// after unbinding.
		assertEquals("绑定", rowText(binds, 0, R.id.bindaccount_listitem_t2));

		// Tapping the cache row clears the cache: the size text becomes empty and the file is
		// gone.
		settings.findViewById(R.id.setting_cache_rl).performClick();
		awaitText(size, "");
		assertFalse(cached.exists());
	}

	@Test
	public void socialAccountIsBoundAndUnboundFromSettings() throws Exception {
		// The name put in this property is the one expected back in the row's t3 text; the finally
		// block clears it for other tests.
		System.setProperty("sharesdk.userName", "微博网友");
		try {
			final ListView binds = (ListView) openRow(R.id.home_right_settings).get().findViewById(R.id.setting_bind_list);
			// The first tap on row 0 binds it and the second tap unbinds it, while row 1 stays
			// unbound.
			binds.performItemClick(null, 0, 0);
			awaitText(binds, 0, "取消绑定");
			assertEquals("微博网友", rowText(binds, 0, R.id.bindaccount_listitem_t3));
			assertEquals("绑定", rowText(binds, 1, R.id.bindaccount_listitem_t2));
			binds.performItemClick(null, 0, 0);
			awaitText(binds, 0, "绑定");
		} finally {
			System.clearProperty("sharesdk.userName");
		}
	}

	/**
	 * Stores a user of type 0 with the given id and name through a UserModel built with a null
	 * second argument, and returns that model so the caller can call removeUserInfo on it.
	 */
	private static UserModel login(String userId, String name) {
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId(userId);
		user.setType("0");
		user.setUserName(name);
		UserModel users = new UserModel(RuntimeEnvironment.getApplication(), null);
		users.saveUserInfo(user);
		return users;
	}

	/** The text of a view of the list's row as the adapter draws it now. */
	private static String rowText(ListView list, int position, int id) {
		// Asks the adapter for a new row view instead of reading the ListView's children, so the
		// text reflects the adapter's current data.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static void awaitText(final ListView binds, final int position, final String label) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return label.equals(rowText(binds, position, R.id.bindaccount_listitem_t2));
			}
		});
	}

	/** From the launcher: the home screen's right menu, a tap on the row, the screen it opens. */
	private static ActivityController<?> openRow(int rowId) throws Exception {
		// Each call starts a new launcher and home screen, so every screen opened this way has its
		// own home activity.
		HomeSlideActivity home = HomeSlideActivityTest.startHome();
		home.findViewById(R.id.slide_right_button).performClick();
		home.getSupportFragmentManager().findFragmentById(R.id.slide_right_menu).getView().findViewById(rowId)
				.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		// Builds whatever activity class the row's intent names, loaded by name, and returns its
		// set-up controller so callers can pause and resume it.
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
				next).setup();
	}

	private static void awaitCount(final ListView list, final int count) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() == count;
			}
		});
	}

	private static void awaitText(final TextView view, final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(view.getText().toString());
			}
		});
	}

	/**
	 * Every wait here idles the main looper, checks, sleeps 20 ms and fails with an AssertionError
	 * after about ten seconds.
	 */
	private static void await(Callable<Boolean> condition) throws Exception {
		TestPortal.await(condition);
	}
}
