/*
 * Walks the offline download feature from the launcher: openList reaches Offline_MyList through
 * the same clicks a user makes, choose ticks channels in Offline_Setting, download starts the job
 * from the list's menu and waits on isBusy, and openArticle goes from Offline_Infolist into
 * Offline_SingleContent. Each step whose work runs off the main thread is followed by a
 * TestPortal.await on a visible result, such as the loading layout hiding or a web view's recorded
 * load. Tests then check the files unpacked under AppConstants.rootPath and the rows kept by
 * OfflineInfoDao and OfflineListDao.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.product.application.control.activity.HomeSlideActivity;
import com.eldero.android.product.application.control.activity.SettingActivity;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.components.base.model.JsBridge;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineDownloadDbHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineInfoDao;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineListDao;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.OfflineInfo;
import com.eldero.android.product.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Offline download, from the launcher through the settings screen's offline row, against the portal's stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {

	@Before
	public void setUp() throws Exception {
		TestPortal.start();
		// The database helper is one per process: each test starts with its own, on its own empty database.
		ReflectionHelpers.setStaticField(OfflineDownloadDbHelper.class, "instance", null);
	}

	@Test
	public void listKeepsTheServersChannelsAndItsSettingsButtonShowsThem() throws Exception {
		Offline_MyList list = openList().get();
		Offline_Setting setting = openSetting(list);
		ListView channels = (ListView) setting.findViewById(R.id.list);
		// The settings screen lists all three of the server's channels, read straight from its
		// adapter.
		assertEquals(3, channels.getAdapter().getCount());
		assertEquals("民生", ((DownloadEntity) channels.getAdapter().getItem(1)).getResName());
	}

	@Test
	public void chosenChannelsAreSavedAndListed() throws Exception {
		ActivityController<Offline_MyList> list = openList();
		// Positions 0 and 1 are ticked, so the list afterwards shows those two channels in that
		// order.
		choose(list, 0, 1);
		assertEquals(2, list.get().listView.getAdapter().getCount());
		assertEquals("要闻", ((DownloadEntity) list.get().listView.getAdapter().getItem(0)).getResName());
		// The all switch chooses every channel, a second tap none.
		Offline_Setting setting = openSetting(list.get());
		setting.findViewById(R.id.open_img).performClick();
		// After the first tap on the all switch, selectedItems holds all 3 channels.
		assertEquals(3, setting.selectedItems.size());
		setting.findViewById(R.id.open_img).performClick();
		setting.findViewById(R.id.top_back_btn).performClick();
		// After the settings screen closes, the list is paused and resumed, as it would be when
		// the screen over it closes, and only then shows the cleared choice.
		list.pause().resume();
		assertEquals(0, list.get().listView.getAdapter().getCount());
	}

	@Test
	public void downloadUnpacksRecordsAndDeleteAllEmptiesIt() throws Exception {
		ActivityController<Offline_MyList> controller = openList();
		final Offline_MyList list = controller.get();
		choose(controller, 0, 1);
		download(list);
		// countText reads finished over total; both chosen channels finished, so it reads "2 / 2".
		assertEquals("2 / 2", list.countText.getText().toString());
		// Channel 713's package unpacks under res713/713, one folder per article such as info71301
		// holding its json.txt and pictures.
		File json = new File(AppConstants.rootPath + "res713/713/info71301/json.txt");
		assertTrue(json.exists());
		assertTrue(new File(AppConstants.rootPath + "res713/713/info71301/e66466.png").exists());
		// queryPage takes channel, page size and page number: with pages of 15, channel 713 fills
		// its first page and channel 714 has 3 articles.
		assertEquals(15, new OfflineInfoDao(list).queryPage("713", 15, 1).size());
		assertEquals(3, new OfflineInfoDao(list).queryPage("714", 15, 1).size());
		// One list row is kept per downloaded channel.
		assertEquals(1, new OfflineListDao(list).queryByResId("714").size());

		list.findViewById(R.id.offline_menu).performClick();
		// Delete all sits in the same menu and asks for confirmation; only the positive button
		// starts the deletion.
		list.findViewById(R.id.offline_delete).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Deletion finishes after the click returns, so the test waits for the list to empty
		// before checking files and rows.
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return list.listView.getAdapter().getCount() == 0;
			}
		});
		assertFalse(json.exists());
		assertEquals(0, new OfflineInfoDao(list).queryPage("713", 15, 1).size());
	}

	@Test
	public void brokenPackageShowsTheBadZipToast() throws Exception {
		ActivityController<Offline_MyList> controller = openList();
		// Position 2 is the channel whose package fails to unpack as a zip.
		choose(controller, 2);
		download(controller.get());
		assertEquals("压缩文件不合法,可能被损坏!", ShadowToast.getTextOfLatestToast());
		// Tapping a failed channel shows the failed toast instead of opening its articles.
		controller.get().listView.performItemClick(null, 0, 0);
		assertEquals("城建下载已失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void downloadedArticlesAreListedReadAndMarked() throws Exception {
		ActivityController<Offline_MyList> controller = openList();
		choose(controller, 0);
		download(controller.get());
		controller.get().listView.performItemClick(null, 0, 0);
		// Tapping a downloaded channel starts Offline_Infolist; its intent is built here into the
		// activity.
		ActivityController<Offline_Infolist> infolist = Robolectric.buildActivity(Offline_Infolist.class,
				shadowOf(controller.get()).getNextStartedActivity()).setup();
		final Offline_Infolist articles = infolist.get();
		// The first page of 15 articles is read from the database after setup, so the test waits
		// for it.
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return articles.infoList.size() == 15;
			}
		});
		// Row 1 is built from the adapter to check that its picture was loaded from the unpacked
		// file.
		View row = articles.listView.getAdapter().getView(1, null, articles.listView);
		assertTrue(((ImageView) row.findViewById(R.id.infolist_item_image)).getDrawable().getIntrinsicWidth() > 0);
		// A LoadMoreListener on the activity asks for the next page by hand, bringing the list to
		// all 18 articles of channel 713.
		new LoadMoreListener(articles).onLoadMore();
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return articles.infoList.size() == 18;
			}
		});
		Offline_SingleContent content = openArticle(articles, 1);
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(content.webView).getLastLoadDataWithBaseURL();
		assertTrue(page.data.contains("市政府召开常务会议部署民生工作"));
		// Its pictures are relative to its base, the channel's folder.
		assertTrue(page.data.contains("<img src=\"./info71301/e66466.png\""));
		assertTrue(new File(page.baseUrl.substring("file://".length()) + "info71301/e66466.png").exists());
		content.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// receiveResult delivers the article's result to the list, matched by the intent the
		// article was started with, with 33 as the result code.
		shadowOf(articles).receiveResult(content.getIntent(), 33,
				shadowOf(content).getResultIntent());
		// The article opened at position 1 is entry 0; it is marked read both in memory and in the
		// database, checked with a page of size 1.
		assertTrue(((OfflineInfo) articles.infoList.get(0)).isRead());
		assertTrue(((OfflineInfo) new OfflineInfoDao(articles).queryPage("713", 1, 1).get(0)).isRead());

		// Removing one article's json.txt after download makes opening it, at position 2, show the
		// deleted-file toast instead of a page.
		new File(AppConstants.rootPath + "res713/713/info71302/json.txt").delete();
		articles.listView.performItemClick(null, 2, 2);
		assertEquals("文件已删除！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pagePicturesOpenThePhotoScreenAndLinksTheWebPage() throws Exception {
		ActivityController<Offline_MyList> controller = openList();
		choose(controller, 0);
		download(controller.get());
		controller.get().listView.performItemClick(null, 0, 0);
		Offline_Infolist articles = Robolectric.buildActivity(Offline_Infolist.class,
				shadowOf(controller.get()).getNextStartedActivity()).setup().get();
		Offline_SingleContent content = openArticle(articles, 1);
		String picture = "file://" + AppConstants.rootPath + "res713/713/info71301/e66466.png";
		((JsBridge) shadowOf(content.webView).getJavascriptInterface("methods")).openImage(picture, 0, "地铁");
		Intent photos = shadowOf(content).getNextStartedActivity();
		Activity photo = Robolectric.buildActivity(Offline_Photo.class, photos).setup().get();
		assertEquals("1/1", ((TextView) photo.findViewById(R.id.photo_indicator)).getText().toString());
		assertEquals("地铁", ((TextView) photo.findViewById(R.id.photo_title)).getText().toString());

		// Following an http link from the article starts Offline_Webview with the URL under
		// "hudongurl".
		shadowOf(content.webView).getWebViewClient().shouldOverrideUrlLoading(content.webView, "http://127.0.0.1/a.html");
		Intent link = shadowOf(content).getNextStartedActivity();
		assertEquals(Offline_Webview.class.getName(), link.getComponent().getClassName());
		assertEquals("http://127.0.0.1/a.html", link.getStringExtra("hudongurl"));

		// The linked page asks for the location: the user is asked, and refusing denies it.
		Offline_Webview web = Robolectric.buildActivity(Offline_Webview.class, link).setup().get();
		// A one-element array lets the anonymous callback record its answer; null means the
		// callback has not run yet.
		final Boolean[] allowed = new Boolean[1];
		shadowOf((WebView) web.findViewById(R.id.content_webview)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
				"http://127.0.0.1", new GeolocationPermissions.Callback() {
					public void invoke(String origin, boolean allow, boolean retain) {
						allowed[0] = allow;
					}
				});
		// The prompt does not answer at once; it waits for the user's choice in a dialog.
		assertEquals(null, allowed[0]);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs any work the negative button posted before the answer is
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals(Boolean.FALSE, allowed[0]);
	}

	@Test
	public void settingsRowOpensTheOfflineList() throws Exception {
		assertEquals(Offline_MyList.class.getName(), offlineRowIntent().getComponent().getClassName());
	}

	/** From the launcher: the home screen's right menu, its settings row, the settings screen's offline row. */
	static Intent offlineRowIntent() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advancing the main looper by splashDurationMillis lets the splash delay pass, so the
		// splash screen starts the home screen.
		ShadowLooper.idleMainLooper(AppConfig.splashDurationMillis, TimeUnit.MILLISECONDS);
		HomeSlideActivity home = Robolectric.buildActivity(HomeSlideActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		home.findViewById(R.id.slide_right_button).performClick();
		// The settings row lives in the fragment held in slide_right_menu, reached after the right
		// button opens it.
		home.getSupportFragmentManager().findFragmentById(R.id.slide_right_menu).getView()
				.findViewById(R.id.home_right_settings).performClick();
		Activity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
		settings.findViewById(R.id.setting_offline_rl).performClick();
		// The intent is returned, not run, so callers can build the activity it names or only
		// check its class.
		return shadowOf(settings).getNextStartedActivity();
	}

	/** The offline list, from the launcher, once it has kept the server's channels. */
	static ActivityController<Offline_MyList> openList() throws Exception {
		final ActivityController<Offline_MyList> list = Robolectric.buildActivity(Offline_MyList.class,
				offlineRowIntent()).setup();
		// The list fetches the server's channels when built; the loading layout going GONE marks
		// the end of that fetch.
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return list.get().loadingLayout.getVisibility() == View.GONE;
			}
		});
		return list;
	}

	static Offline_Setting openSetting(Offline_MyList list) {
		// Settings is an item of the list's menu, which has to be opened first.
		list.findViewById(R.id.offline_menu).performClick();
		list.findViewById(R.id.offline_setting).performClick();
		return Robolectric.buildActivity(Offline_Setting.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	/** Marks the channels at these positions in the settings screen and returns to the list. */
	static void choose(ActivityController<Offline_MyList> list, int... positions) {
		Offline_Setting setting = openSetting(list.get());
		ListView channels = (ListView) setting.findViewById(R.id.list);
		for (int position : positions) {
			channels.performItemClick(null, position, position);
		}
		// Back closes the settings screen, and the pause and resume then make the list show the
		// saved choice.
		setting.findViewById(R.id.top_back_btn).performClick();
		list.pause().resume();
	}

	static void download(final Offline_MyList list) throws Exception {
		list.findViewById(R.id.offline_menu).performClick();
		list.findViewById(R.id.offline_download).performClick();
		// The click must set isBusy at once; the wait then ends when the job clears it, whether it
		// succeeded or failed, as the broken-package test relies on.
		assertTrue(list.isBusy);
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return !list.isBusy;
			}
		});
	}

	static Offline_SingleContent openArticle(Offline_Infolist articles, int position) throws Exception {
		articles.listView.performItemClick(null, position, position);
		final Offline_SingleContent content = Robolectric.buildActivity(Offline_SingleContent.class,
				shadowOf(articles).getNextStartedActivity()).setup().get();
		// The article's HTML is loaded after setup, so callers get the page only once a load has
		// been recorded on its web view.
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(content.webView).getLastLoadDataWithBaseURL() != null;
			}
		});
		return content;
	}
}
