/*
 * Drives online surveys through Robolectric along the launch path: the splash activity, the home
 * grid's item of type "survey", the survey list, the form in OnlineSurveyDetail, and
 * OnlineSurveyResult. Loading that happens off the test thread is waited on by passing conditions
 * to TestPortal.await: the list's survey count in rows, the form's loaded HTML in form, and the
 * result adapter in results. Answers are sent by calling the JsBridge the form's WebView registers
 * under "method", as the page's script would. submit then waits for the form to finish and checks
 * that a fresh SurveyModel reports the survey as submitted. After a submission, tapping the same
 * survey opens its results instead of the form.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.control.activity.HomeSlideActivity;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyItem;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyModel;
import com.eldero.android.product.components.interaction.onlineSurvey.model.SurveyQuestion;
import com.eldero.android.product.config.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Online surveys from the home menu: the list, answering a survey (through the page's bridge) and its results. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

	@Before
	public void setUp() throws Exception {
		TestPortal.start();
	}

	@Test
	public void surveyMenuItemOpensTheSurveyList() throws Exception {
		WrapFragmentActivity page = openSurveys();
		assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.wrap_container) instanceof SurveyListFragment);
		assertTrue(page.findViewById(R.id.online_listview).isShown());
		assertTrue(page.findViewById(R.id.top_title_txt).isShown() && !page.findViewById(R.id.wrap_title).isShown());
		page.findViewById(R.id.top_back_rl).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void listLoadsMoreRefreshesAndOpensTheFormOrTheResults() throws Exception {
		WrapFragmentActivity page = openSurveys();
		// The first load is expected to bring 15 surveys.
		ListView list = rows(page, 15);
		assertEquals("市民出行方式调查", ((SurveyItem) list.getItemAtPosition(2)).getTitle());

		// The adapter's last position is the load-more row. Clicking its view should add 2
		// surveys, 15 to 17, after which the surveys at positions 2 and 18 are checked by title.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		rows(page, 17);
		assertEquals("饮用水质量调查", ((SurveyItem) list.getItemAtPosition(18)).getTitle());
		((SingleLayoutListView) list).startRefresh();
		rows(page, 15);

		// Position 2 opens the form for survey "101", while position 4 opens the results for "103"
		// rather than a form.
		list.performItemClick(null, 2, 2);
		assertOpened(page, OnlineSurveyDetail.class, "101");
		list.performItemClick(null, 4, 4);
		assertOpened(page, OnlineSurveyResult.class, "103");
	}

	@Test
	public void answerIsSentThroughThePageBridgeAndTheSurveyThenOpensItsResults() throws Exception {
		WrapFragmentActivity page = openSurveys();
		ListView list = rows(page, 15);
		list.performItemClick(null, 2, 2);
		OnlineSurveyDetail detail = form(shadowOf(page).getNextStartedActivity());
		// The form's HTML goes in through loadDataWithBaseURL. The check covers the question text,
		// an option whose value is 10112, and the script line that joins the chosen values and
		// passes them to method.submitAnswers.
		String html = shadowOf(webOf(detail)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("您上班通常的出行方式是？") && html.contains("value=\"10112\"")
				&& html.contains("method.submitAnswers(chosen.join(','))"));

		// The top button asks the page for its answers by loading the javascript:getinputvalues()
		// URL.
		detail.findViewById(R.id.top_btn_rl).performClick();
		assertEquals("javascript:getinputvalues()", shadowOf(webOf(detail)).getLastLoadedUrl());
		// Robolectric's WebView does not run the page script, so submit calls the bridge directly
		// with the value the script would send.
		Intent results = submit(detail, "10112");
		assertEquals(OnlineSurveyResult.class.getName(), results.getComponent().getClassName());
		assertEquals("101", results.getStringExtra("surveyid"));

		// After submitting, the same row leads to the results, not the form.
		list.performItemClick(null, 2, 2);
		assertOpened(page, OnlineSurveyResult.class, "101");
	}

	@Test
	public void surveyWithNoOptionChosenIsRefusedWithTheServersMessage() throws Exception {
		OnlineSurveyDetail detail = form(new Intent(RuntimeEnvironment.getApplication(), OnlineSurveyDetail.class)
				.putExtra("surveyid", "101"));
		// An empty answer string is sent. The form must stay open, show the server's message as a
		// toast and leave survey "101" unrecorded.
		bridge(detail).submitAnswers("");
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return "请至少选择一项".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertFalse(detail.isFinishing());
		assertFalse(detail.model.isSubmitted("101"));
	}

	@Test
	public void resultsCountTheAnswerJustSent() throws Exception {
		WrapFragmentActivity page = openSurveys();
		rows(page, 15).performItemClick(null, 3, 3);
		// Survey "103"'s row at position 3 is answered with option 10212, and the results screen
		// is built from the intent the form hands over.
		Intent next = submit(form(shadowOf(page).getNextStartedActivity()), "10212");
		OnlineSurveyResult result = Robolectric.buildActivity(OnlineSurveyResult.class, next).setup().get();
		final ListView list = (ListView) result.findViewById(R.id.online_result_listview);
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 2;
			}
		});
		SurveyQuestion first = (SurveyQuestion) list.getAdapter().getItem(0);
		// One vote in total, cast for the option at index 1 of the first question. The second
		// question has no votes.
		assertEquals(1, first.getTotalCount());
		assertEquals(1, first.getOptions().get(1).getVoteCount());
		assertEquals(0, ((SurveyQuestion) list.getAdapter().getItem(1)).getTotalCount());

		View row = list.getAdapter().getView(0, null, list);
		LinearLayout bars = (LinearLayout) row.findViewById(R.id.result_linear);
		// One bar per option: three bars for the first question. Progress runs to 1000, so the one
		// vote of one total gives the chosen option 1000.
		assertEquals(3, bars.getChildCount());
		assertEquals(1000, ((ProgressBar) bars.getChildAt(1).findViewById(R.id.online_result_pb)).getProgress());
		// Rebinding the same row as convertView must not add its bars again, so the count stays at
		// 3.
		list.getAdapter().getView(0, row, list);
		assertEquals(3, bars.getChildCount());
		bars = (LinearLayout) list.getAdapter().getView(1, null, list).findViewById(R.id.result_linear);
		// A question with 0 votes gives its bars 0 progress.
		assertEquals(0, ((ProgressBar) bars.getChildAt(0).findViewById(R.id.online_result_pb)).getProgress());
	}

	@Test
	public void resultBarsShowInEveryLanguage() throws Exception {
		// Taiwan's symbols write 0 of 0 votes as 非數值, Germany's write 30 of 43 as 69,8.
		Locale.setDefault(Locale.TAIWAN);
		// 0 of 0 votes must still yield a progress of 0 under Taiwan's symbols.
		assertEquals(0, firstBar(results("102"), 1).getProgress());
		Locale.setDefault(Locale.GERMANY);
		// 30 of 43 is 69.767 percent, shown as 69.8, so the bar's progress is 698 even though
		// Germany writes the decimal with a comma.
		assertEquals(698, firstBar(results("103"), 0).getProgress());
	}

	/** Opens a survey's results and waits for its questions. */
	private static ListView results(String surveyId) throws Exception {
		OnlineSurveyResult result = Robolectric.buildActivity(OnlineSurveyResult.class, new Intent(
				RuntimeEnvironment.getApplication(), OnlineSurveyResult.class).putExtra("surveyid", surveyId)).setup().get();
		final ListView list = (ListView) result.findViewById(R.id.online_result_listview);
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
		return list;
	}

	/**
	 * Returns the bar of the first option in the given question's row, built fresh without a
	 * convertView.
	 */
	private static ProgressBar firstBar(ListView list, int question) {
		LinearLayout bars = (LinearLayout) list.getAdapter().getView(question, null, list).findViewById(R.id.result_linear);
		return (ProgressBar) bars.getChildAt(0).findViewById(R.id.online_result_pb);
	}

	/** Runs the launcher to the home screen and taps the home menu's survey item. */
	private static WrapFragmentActivity openSurveys() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(AppConfig.splashDurationMillis, TimeUnit.MILLISECONDS);
		HomeSlideActivity home = Robolectric.buildActivity(HomeSlideActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		final GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
			}
		});
		// Clicks every grid item of type "survey". getNextStartedActivity then yields the first
		// intent queued.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if ("survey".equals(((IndexFrameEntity) grid.getAdapter().getItem(i)).getType())) {
				grid.performItemClick(null, i, i);
			}
		}
		return Robolectric.buildActivity(WrapFragmentActivity.class, shadowOf(home).getNextStartedActivity())
				.setup().get();
	}

	/** Waits until the survey list holds that many surveys (besides its header and footer rows). */
	private static ListView rows(FragmentActivity page, final int surveys) throws Exception {
		final ListView list = (ListView) page.findViewById(R.id.online_listview);
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				// Header and footer rows, such as the load-more row, are left out of the count.
				return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == surveys;
			}
		});
		return list;
	}

	private static void assertOpened(Activity from, Class<?> screen, String surveyId) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(surveyId, intent.getStringExtra("surveyid"));
	}

	/** Opens the survey form and waits for its page. */
	private static OnlineSurveyDetail form(Intent intent) throws Exception {
		// The form counts as ready once its WebView has been given HTML through
		// loadDataWithBaseURL.
		final OnlineSurveyDetail detail = Robolectric.buildActivity(OnlineSurveyDetail.class, intent).setup().get();
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(webOf(detail)).getLastLoadDataWithBaseURL() != null;
			}
		});
		return detail;
	}

	private static WebView webOf(Activity detail) {
		return (WebView) detail.findViewById(R.id.online_detail_webview);
	}

	private static OnlineSurveyDetail.JsBridge bridge(OnlineSurveyDetail detail) {
		// "method" is the name the page's script uses to reach the bridge.
		return (OnlineSurveyDetail.JsBridge) shadowOf(webOf(detail)).getJavascriptInterface("method");
	}

	/** Calls the bridge as the page's getinputvalues() does and waits for the form to hand over to the next screen. */
	private static Intent submit(final OnlineSurveyDetail detail, String answers) throws Exception {
		bridge(detail).submitAnswers(answers);
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return detail.isFinishing();
			}
		});
		// A separate SurveyModel on the finished activity must see the survey as submitted, so the
		// record does not depend on the form's own model instance.
		assertTrue(new SurveyModel(detail, null).isSubmitted(detail.surveyId));
		return shadowOf(detail).getNextStartedActivity();
	}
}
