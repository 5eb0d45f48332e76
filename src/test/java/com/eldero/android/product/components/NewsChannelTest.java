/*
 * Drives WrapFragmentActivity under Robolectric in three ways: with a menu row built by menuRow,
 * with a bare "type" extra (8 or 7) for the search or messages page, or not at all, as in the
 * banner test, which reads what InfoListModel posts to a main-looper handler. Lists and article
 * pages fill asynchronously, so every check first waits through TestPortal.await, either in
 * listOf, which counts entries without header and footer rows, or on a web view's recorded load. A
 * click that starts an activity is followed by next, which builds the started intent into the new
 * page.
 */
package com.eldero.android.product.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** A channel opened as the home menu opens it, the search and messages pages, and the home banner's data. */
@RunWith(RobolectricTestRunner.class)
public class NewsChannelTest {

	@Before
	public void startPortal() throws Exception {
		// Runs before each test, so TestPortal is started before any activity or model is built.
		TestPortal.start();
	}

	@Test
	public void newsChannelListsArticlesAndOpensOne() throws Exception {
		// The first page of channel 713 holds 15 entries; position 1 is read because list
		// positions include the header row that listOf leaves out of its count.
		ListView list = listOf(open(menuRow("news", "713", "要闻")), R.id.info_listview, 15);
		assertEquals("市政府召开常务会议部署民生工作", entry(list, 1).getInfotitle());

		// The click only records a started intent; next then takes that intent and builds it into
		// the article page.
		list.performItemClick(null, 1, 1);
		WrapFragmentActivity article = next(list);
		assertEquals("市政府召开常务会议部署民生工作", ((TextView) article.findViewById(R.id.wrap_title)).getText().toString());
		// The article body reaches the WebView later than the activity's setup, so the test waits
		// until a loadDataWithBaseURL call has been recorded before reading its data.
		final WebView web = (WebView) article.findViewById(R.id.info_content_webview);
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(web).getLastLoadDataWithBaseURL() != null;
			}
		});
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// Passing the HTML as the message shows the loaded page whenever either text is missing.
		assertTrue(html, html.contains("市政府召开常务会议部署民生工作") && html.contains("本地新闻网报道"));
	}

	@Test
	public void loadMoreAppendsTheNextPage() throws Exception {
		ListView list = listOf(open(menuRow("news", "713", "要闻")), R.id.info_listview, 15);

		// The last adapter position is the footer row, because the adapter of a ListView with
		// headers or footers counts them; building that view and clicking it asks for the next
		// page.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		// 15 entries plus 3 more gives 18, and with one header row in front the last of them sits
		// at position 18.
		listOf(list, 18);
		assertEquals("城市垃圾分类覆盖全部街道", entry(list, 18).getInfotitle());
		// After the last page the footer is gone, so nothing is left to click for more.
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void cardChannelShowsCardsAndPagerImageOpensArticle() throws Exception {
		// Type "card" opens the card list instead of the info list, here with 4 cards for channel
		// 715.
		ListView list = listOf(open(menuRow("card", "715", "图说")), R.id.card_listview, 4);

		// getChildAt counts only the rows laid out on screen, so the first visible position is
		// subtracted to reach the row at adapter position 1.
		ViewPager pager = (ViewPager) list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.card_item_viewpager);
		pager.getChildAt(0).performClick();
		// started reads the intent from the activity that owns the list; its baseFrameEntity extra
		// is the article behind the tapped picture.
		InfoListEntity opened = (InfoListEntity) started(list).getSerializableExtra("baseFrameEntity");
		assertEquals("71501", opened.getId());
		assertEquals(ComponentFactory.TYPE_ARTICLE, opened.getType());
	}

	@Test
	public void searchFindsByKeyword() throws Exception {
		// Type 8 opens the search page directly, with no menu row.
		WrapFragmentActivity search = Robolectric.buildActivity(WrapFragmentActivity.class,
				intent().putExtra("type", 8)).setup().get();
		((EditText) search.findViewById(R.id.info_search_keyword)).setText("地铁");
		// Nothing is searched until the button is clicked, so the keyword is set first.
		search.findViewById(R.id.info_search_button).performClick();

		// Three matches; the last, at position 3 behind the header row, is the one checked.
		ListView list = listOf(search, R.id.info_listview, 3);
		assertEquals("图说：地铁博物馆", entry(list, 3).getInfotitle());
	}

	@Test
	public void messagesListThePushedArticles() throws Exception {
		// Type 7 opens the messages page, whose list fills with no user action.
		WrapFragmentActivity messages = Robolectric.buildActivity(WrapFragmentActivity.class,
				intent().putExtra("type", 7)).setup().get();

		ListView list = listOf(messages, R.id.info_listview, 3);
		assertEquals("地铁三号线年底通车", entry(list, 1).getInfotitle());
	}

	@Test
	public void bannerOfChannel712() throws Exception {
		final ArrayList<Message> answers = new ArrayList<Message>();
		// The handler collects whatever the model posts; Message.obtain copies each message
		// because Android recycles the original once handleMessage returns.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answers.add(Message.obtain(msg));
			}
		};
		InfoListModel model = new InfoListModel(RuntimeEnvironment.getApplication(), handler);
		model.clearList("712", 1);
		model.loadList("712", 1, "", "", "", 1, true);
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return answers.size() > 0;
			}
		});
		// The first answer posted is the banner, with its three entries as an ArrayList in obj.
		assertEquals(InfoListModel.MSG_BANNER_LOADED, answers.get(0).what);
		ArrayList<?> banner = (ArrayList<?>) answers.get(0).obj;
		assertEquals(3, banner.size());
		assertEquals("城市夜景灯光秀本周末开幕", ((InfoListEntity) banner.get(0)).getInfotitle());
	}

	/** A row as the server's menu (chancates.do) gives it. */
	private static IndexFrameEntity menuRow(String type, String resourceId, String name) {
		// Only the fields set here are filled; the type picks the component, "news" giving the
		// info list and "card" the card list in the tests above.
		IndexFrameEntity entity = new IndexFrameEntity();
		entity.setId(resourceId);
		entity.setName(name);
		entity.setType(type);
		entity.setResourceId(resourceId);
		entity.setFirstPic("/jmportal/img/eb413d.png");
		return entity;
	}

	private static Intent intent() {
		return new Intent(RuntimeEnvironment.getApplication(), WrapFragmentActivity.class);
	}

	private static WrapFragmentActivity open(IndexFrameEntity entity) {
		// setup runs create, start and resume, so the page's fragment and list view can be found
		// as soon as this returns.
		return Robolectric.buildActivity(WrapFragmentActivity.class,
				intent().putExtra("from", "home").putExtra("baseFrameEntity", entity)).setup().get();
	}

	private static Intent started(View from) {
		// The view's context is its activity here, so the cast holds; getNextStartedActivity
		// removes the intent, so a second call sees the one started after it.
		return shadowOf((Activity) from.getContext()).getNextStartedActivity();
	}

	private static WrapFragmentActivity next(View from) {
		return Robolectric.buildActivity(WrapFragmentActivity.class, started(from)).setup().get();
	}

	/**
	 * Finds the list by id, then waits on it as the overload below does.
	 */
	private static ListView listOf(WrapFragmentActivity activity, int id, int entries) throws Exception {
		return listOf((ListView) activity.findViewById(id), entries);
	}

	/** Waits until the list holds that many entries (besides its header and footer rows). */
	private static ListView listOf(final ListView list, final int entries) throws Exception {
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				// The condition asks for exactly that many entries, not at least that many.
				return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == entries;
			}
		});
		return list;
	}

	private static InfoListEntity entry(ListView list, int position) {
		// Positions include header rows, so with one header position 1 is the first entry.
		return (InfoListEntity) list.getItemAtPosition(position);
	}
}
