/*
 * Drives the citizen report screens through Robolectric against a local test portal, always
 * starting from the splash screen and the home menu's report entry the way a user would. Each test
 * calls openReports first. The login steps, the page waits and the row readers all go through the
 * same list, whose adapter wraps the report rows with header and footer views. The waits poll
 * TestPortal.await, because the server answers arrive asynchronously. Rows are read from the
 * wrapped adapter, so a report index sits one below its list position while the refresh header is
 * the first row.
 */
package com.eldero.android.product.components.interaction.report.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.control.activity.HomeSlideActivity;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.report.list.ReportListFragment;
import com.eldero.android.product.components.interaction.report.model.ReportEntity;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.stubs.server.PortalServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The citizens' reports, each job from the launcher through the home menu's report entry. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

	@Before
	public void setUp() throws Exception {
		// Starts the portal before any screen asks it for data.
		TestPortal.start();
		// Each test expects the report entries to open the login screen first, and login() asserts
		// this, so no user may be left stored from an earlier test.
		new UserModel(RuntimeEnvironment.getApplication(), null).removeUserInfo("0");
		// As under a finger: the list's refresh header stays its first visible row.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
	}

	@Test
	public void reportMenuEntryOpensTheReportListWithItsTitle() throws Exception {
		ActivityController<WrapFragmentActivity> page = openReports();
		assertTrue(page.get().getSupportFragmentManager().findFragmentById(R.id.wrap_container)
				instanceof ReportListFragment);
		assertEquals("市民报料", ((TextView) page.get().findViewById(R.id.top_title_txt)).getText().toString());
		// The shared wrapper page shows the top title bar and hides its own title view.
		assertTrue(page.get().findViewById(R.id.top_title_txt).isShown() && !page.get().findViewById(R.id.wrap_title).isShown());
		page.get().findViewById(R.id.top_back_rl).performClick();
		assertTrue(page.get().isFinishing());
	}

	@Test
	public void listLoadsMoreFromTheLastPageIndexAndRefreshes() throws Exception {
		final ListView list = (ListView) openReports().get().findViewById(R.id.revelation_infolist);
		assertEquals(10, rows(list));
		assertEquals("道路积水严重", text(list, 0, R.id.item_content));
		assertEquals("城市管理", text(list, 0, R.id.item_type));
		// The wrapping adapter's count includes header and footer views, so this clicks the
		// wrapping adapter's last view to ask for the next page.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		// 12 rows is the first page's 10 plus a second page of 2.
		awaitRows(list, 12);
		// Each id must be below the one before it, so the rows stay newest first and no report
		// repeats across the page join. With 12 rows, that is 11 pairs checked.
		for (int i = 1; i < 12; i++) {
			assertTrue(Integer.parseInt(entry(list, i).getId()) < Integer.parseInt(entry(list, i - 1).getId()));
		}
		((SingleLayoutListView) list).startRefresh();
		awaitRows(list, 10);
	}

	@Test
	public void loadMoreAfterAFailedRefreshJoinsTheList() throws Exception {
		final ActivityController<WrapFragmentActivity> page = openReports();
		ListView list = (ListView) page.get().findViewById(R.id.revelation_infolist);
		// Stopping the portal makes the next refresh fail, and the list then shows its no-data
		// view.
		PortalServer server = TestPortal.start();
		int port = server.getPort();
		server.stop();
		try {
			((SingleLayoutListView) list).startRefresh();
			TestPortal.await(new Callable<Boolean>() {
				public Boolean call() {
					return page.get().findViewById(R.id.report_nodata).getVisibility() == View.VISIBLE;
				}
			});
		} finally {
			// Restarting on the same port lets the list's later requests, and later tests, reach
			// the portal again.
			server.start(port);
		}
		// The load-more still yields 12 rows, so the failed refresh left the 10 shown rows in
		// place.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		awaitRows(list, 12);
	}

	@Test
	public void reportSentAfterLoginIsListed() throws Exception {
		ActivityController<WrapFragmentActivity> page = openReports();
		// With nobody signed in, this entry opens the login screen, which login() expects.
		page.get().findViewById(R.id.wantask).performClick();
		final Activity send = Robolectric.buildActivity(ReportSendActivity.class, login(page.get())).setup().get();
		Spinner sorts = (Spinner) send.findViewById(R.id.report_send_sort);
		assertEquals(4, sorts.getCount());
		// Sort index 2 is the one the list later shows as the report's type.
		sorts.setSelection(2);
		((EditText) send.findViewById(R.id.report_send_content)).setText("行道树倒伏挡路");
		send.findViewById(R.id.report_send_button).performClick();
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return send.isFinishing();
			}
		});
		// Pausing and resuming the page makes it fetch again, which brings the new report to the
		// top.
		page.pause().resume();
		final ListView list = (ListView) page.get().findViewById(R.id.revelation_infolist);
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) > 0 && "行道树倒伏挡路".equals(entry(list, 0).getTitle());
			}
		});
		assertEquals("环境卫生", entry(list, 0).getType());
		// The name comes from the portal's account for the login id, not from anything typed here.
		assertEquals("张三", entry(list, 0).getUserName());
	}

	@Test
	public void myReportsAfterLoginAreTheUsersOwn() throws Exception {
		ActivityController<WrapFragmentActivity> page = openReports();
		page.get().findViewById(R.id.oldask).performClick();
		Activity mine = Robolectric.buildActivity(ReportMyListActivity.class, login(page.get())).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.revelation_infolist);
		// A value of -2 waits for at least two rows, so the loop below checks more than one
		// report.
		awaitRows(list, -2);
		for (int i = 0; i < rows(list); i++) {
			assertEquals("zhangsan", entry(list, i).getLoginId());
		}
		assertEquals("我的报料", ((TextView) mine.findViewById(R.id.top_title_txt)).getText().toString());
	}

	@Test
	public void detailShowsTheReportAndItsCommentsPlaysMediaAndTakesAComment() throws Exception {
		ActivityController<WrapFragmentActivity> page = openReports();
		ListView list = (ListView) page.get().findViewById(R.id.revelation_infolist);
		// The result is an index in the wrapped adapter, so the header row makes the list position
		// one higher.
		int audio = find(list, "11");
		list.getAdapter().getView(audio + 1, null, list).findViewById(R.id.item_content_pic).performClick();
		Intent played = shadowOf(page.get()).getNextStartedActivity();
		assertEquals("audio/*", played.getType());
		assertTrue(played.getDataString().endsWith("/jmportal/media/11.mp3"));

		list.performItemClick(null, find(list, "12") + 1, 0);
		ActivityController<ReportDetailActivity> shown = Robolectric.buildActivity(ReportDetailActivity.class,
				shadowOf(page.get()).getNextStartedActivity()).setup();
		Activity detail = shown.get();
		final ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.fact_content_webview));
		// Waiting for the comment text proves the comments, and not only the report body, were
		// rendered into the page.
		awaitPage(web, "希望尽快处理。");
		String html = web.getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("雨后道路积水严重") && html.contains("已转交市政部门处理") && html.contains("张三"));
		// The video appears as a placeholder image, not an inline player, and it plays only
		// through the JavaScript bridge below.
		assertTrue(html.contains("video_default.png") && !html.contains("<video"));

		((ReportDetailJsInterface) web.getJavascriptInterface("js1")).method1();
		played = shadowOf(detail).getNextStartedActivity();
		assertEquals("video/*", played.getType());
		assertTrue(played.getDataString().endsWith("/jmportal/media/12.mp4"));

		detail.findViewById(R.id.comment_write_linear).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment_edit)).setText("路过看看");
		// The counter shows the length of the typed text, which here is four characters.
		assertEquals("4", ((TextView) dialog.findViewById(R.id.change_text_num)).getText().toString());
		dialog.findViewById(R.id.submit).performClick();
		assertTrue(!dialog.isShowing());
		// Once the comment is sent, the detail page is reloaded and the new comment is in it.
		awaitPage(web, "路过看看");
		shown.pause().resume();
		// Resuming the activity must be passed on to its WebView.
		assertTrue(web.wasOnResumeCalled());
	}

	/** From the launcher to the page the home menu's report entry opens, with its first page shown. */
	static ActivityController<WrapFragmentActivity> openReports() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Moves the main looper past the splash delay so the splash starts the home screen.
		ShadowLooper.idleMainLooper(AppConfig.splashDurationMillis, TimeUnit.MILLISECONDS);
		HomeSlideActivity home = Robolectric.buildActivity(HomeSlideActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		final GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		// The home menu arrives from the portal, so its grid starts out empty.
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getAdapter().getCount() > 0;
			}
		});
		int row = 0;
		// Walks the menu to the first entry whose type is "report"; the menu must hold one.
		while (!"report".equals(((IndexFrameEntity) grid.getAdapter().getItem(row)).getType())) {
			row++;
		}
		grid.performItemClick(null, row, row);
		ActivityController<WrapFragmentActivity> page = Robolectric.buildActivity(WrapFragmentActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		// A value of -1 waits for at least one row, so callers get a page whose first load has
		// arrived.
		awaitRows((ListView) page.get().findViewById(R.id.revelation_infolist), -1);
		return page;
	}

	/** Logs in as zhangsan on the login screen "from" opened; gives the screen the login opens then. */
	static Intent login(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The screen that asked for login must have started the login screen, or this test's
		// assumption about the stored user is broken.
		assertEquals(UserCommonLogin.class.getName(), intent.getComponent().getClassName());
		final Activity login = Robolectric.buildActivity(UserCommonLogin.class, intent).setup().get();
		((EditText) login.findViewById(R.id.user_login_name)).setText("zhangsan");
		((EditText) login.findViewById(R.id.user_login_password)).setText("123456");
		login.findViewById(R.id.user_login_button).performClick();
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		// After login, the login screen starts the screen it was opened for, and that screen is
		// what the caller builds.
		return shadowOf(login).getNextStartedActivity();
	}

	/** Waits for the list to hold n rows, or at least -n rows when n is negative. */
	static void awaitRows(final ListView list, final int n) throws Exception {
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return n < 0 ? rows(list) >= -n : rows(list) == n;
			}
		});
	}

	/**
	 * Waits until the WebView's latest loadDataWithBaseURL content holds the text; before the
	 * first load there is no data, hence the null check.
	 */
	static void awaitPage(final ShadowWebView web, final String text) throws Exception {
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return web.getLastLoadDataWithBaseURL() != null && web.getLastLoadDataWithBaseURL().data.contains(text);
			}
		});
	}

	static int rows(ListView list) {
		// A list whose adapter is not yet set counts as 0 rows. Header and footer views are left
		// out by counting only the wrapped adapter.
		return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	static ReportEntity entry(ListView list, int i) {
		// Here i is a wrapped-adapter index, not a list position.
		return (ReportEntity) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(i);
	}

	static String text(ListView list, int i, int id) {
		// Builds a fresh row view for index i instead of reading one already on screen.
		View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static int find(ListView list, String id) {
		int i = 0;
		// A linear search by report id that gives the wrapped index of the first match.
		while (!id.equals(entry(list, i).getId())) {
			i++;
		}
		return i;
	}
}
