/*
 * Drives the bus feature through Robolectric along the launch path: the splash activity, then the
 * home grid's "公交" item, then the wrapped bus page, and from there each screen it can open. Every
 * test begins with openBus, which replays the whole path. Anything the app keeps between openings
 * therefore carries over inside one test, such as the station search history and the application's
 * extras. The position comes from static fields on LocationClient that a test may set before
 * opening, and network state is switched on the ConnectivityManager shadow. Queued main-looper
 * work is drained with idle() before any list adapter is read.
 */
package com.eldero.android.product.components.independent.smartbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.application.control.activity.HomeSlideActivity;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusLineActivity;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusMainActivity;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusStationActivity;
import com.eldero.android.product.components.independent.smartbus.control.fragment.BusNumberFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.BusRouteFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.LineListFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.NearbyStationFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.SmartBusHomeFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.SmartBusSearchFragment;
import com.eldero.android.product.components.independent.smartbus.model.entity.SearchHistoryItem;
import com.eldero.android.product.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The bus lookup, from the launcher through the home menu's bus item, against the map SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmartBusTest {

	@Before
	public void setUp() throws Exception {
		TestPortal.start();
	}

	/**
	 * These static fields outlive each test instance, so they are put back after every test.
	 * Without this, the position set in mapStandInFindsLinesRoutesAndStationsNearTheSetPosition
	 * would leak into later tests. The restored longitude, 117.26, is the value
	 * locatesThenShowsTheBusPageOrNoDataOffline expects in the application's extras.
	 */
	@After
	public void resetLocation() {
		LocationClient.latitude = 31.8400;
		LocationClient.longitude = 117.2600;
	}

	@Test
	public void busMenuItemOpensTheBusHome() throws Exception {
		FragmentActivity bus = openBus();
		assertTrue(bus.getSupportFragmentManager().findFragmentById(R.id.wrap_container) instanceof SmartBusHomeFragment);
		// The bus page shows its own title bar while the wrapper's title stays hidden.
		assertTrue(bus.findViewById(R.id.title).isShown() && !bus.findViewById(R.id.wrap_title).isShown());
		// Outside the slide menu the menu button has no menu to open; the back area closes the page.
		bus.findViewById(R.id.btn_linear).performClick();
		assertFalse(bus.isFinishing());
		bus.findViewById(R.id.top_back_rl).performClick();
		assertTrue(bus.isFinishing());
	}

	@Test
	public void locatesThenShowsTheBusPageOrNoDataOffline() throws Exception {
		FragmentActivity bus = openBus();
		// Once location resolves, R.id.demo holds the page fragment. At the restored default
		// position the expected city is 合肥市, passed both as the fragment's "city" argument and in
		// the application's extras.
		Fragment page = bus.getSupportFragmentManager().findFragmentById(R.id.demo);
		assertTrue(page instanceof LineListFragment);
		assertEquals("合肥市", page.getArguments().getString("city"));
		MyApplication app = (MyApplication) bus.getApplication();
		assertEquals("合肥市", app.extras.get("city"));
		assertEquals(117.26, ((LatLng) app.extras.get("latlng")).longitude, 1e-9);

		// A null active network stands for being offline. The next openBus replays the whole path
		// in that state: the bus page then holds no fragment in R.id.demo and shows ll_nodata4
		// instead.
		shadowOf((ConnectivityManager) bus.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		bus = openBus();
		assertNull(bus.getSupportFragmentManager().findFragmentById(R.id.demo));
		assertEquals(View.VISIBLE, bus.findViewById(R.id.ll_nodata4).getVisibility());
	}

	@Test
	public void busPageHoldsTheStationSearchAndOpensTheWays() throws Exception {
		FragmentActivity bus = openBus();
		ViewPager pager = (ViewPager) bus.findViewById(R.id.bus_viewpager);
		// Page 0 of the pager is expected to be the station search, and the LineListFragment's
		// first child fragment is the SmartBusSearchFragment.
		assertEquals("站点查询", pager.getAdapter().getPageTitle(0));
		assertTrue(((LineListFragment) bus.getSupportFragmentManager().findFragmentById(R.id.demo))
				.getChildFragmentManager().getFragments().get(0) instanceof SmartBusSearchFragment);
		// Opened with no type, the page shows no bus fragment.
		assertNull(Robolectric.buildActivity(SmartBusMainActivity.class).setup().get()
				.getSupportFragmentManager().findFragmentById(R.id.demo));

		// ways and shown are parallel arrays. Clicking ways[i] must open SmartBusMainActivity
		// hosting shown[i]; for example, i = 1 clicks bus_way_route and expects BusRouteFragment.
		int[] ways = { R.id.bus_way_number, R.id.bus_way_route, R.id.bus_way_nearby };
		Class<?>[] shown = { BusNumberFragment.class, BusRouteFragment.class, NearbyStationFragment.class };
		for (int i = 0; i < ways.length; i++) {
			bus.findViewById(ways[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass of the loop sees
			// the intent from its own click only.
			Intent way = shadowOf(bus).getNextStartedActivity();
			assertEquals(SmartBusMainActivity.class.getName(), way.getComponent().getClassName());
			FragmentActivity main = Robolectric.buildActivity(SmartBusMainActivity.class, way).setup().get();
			assertEquals(shown[i], main.getSupportFragmentManager().findFragmentById(R.id.demo).getClass());
			assertEquals(View.GONE, main.findViewById(R.id.top_setting_btn).getVisibility());
			main.findViewById(R.id.top_back_rl).performClick();
			assertTrue(main.isFinishing());
		}
	}

	@Test
	public void stationSearchSuggestsKeepsOneHistoryEntryAndOpensTheStation() throws Exception {
		FragmentActivity bus = openBus();
		EditText input = (EditText) bus.findViewById(R.id.et_hint);
		ListView hints = (ListView) bus.findViewById(R.id.lv_history01);
		// idle() drains queued main-looper work so the suggestion list is read after it has been
		// filled for "人民".
		input.setText("人民");
		idle();
		// Exactly two suggestions are expected, both names starting with "人民".
		assertEquals(2, hints.getAdapter().getCount());
		assertTrue(texts(hints.getAdapter()).contains("人民广场公交车站"));
		assertTrue(texts(hints.getAdapter()).contains("人民广场地铁站"));

		// With empty input the search shows the toast and starts no activity, which the null next
		// intent confirms.
		input.setText("");
		bus.findViewById(R.id.btn_station_search).performClick();
		assertEquals("请输入站点名！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bus).getNextStartedActivity());

		input.setText("人民广场");
		// Searching the same text twice must still leave a single history entry, as checked after
		// reopening below.
		bus.findViewById(R.id.btn_station_search).performClick();
		bus.findViewById(R.id.btn_station_search).performClick();
		// Two clicks queued two intents; this reads the first of them.
		Intent station = shadowOf(bus).getNextStartedActivity();
		assertEquals(SmartBusStationActivity.class.getName(), station.getComponent().getClassName());
		assertEquals("人民广场", station.getStringExtra("message"));

		// Reopening replays the launch path, so the history read here is what was kept from the
		// searches above.
		bus = openBus();
		hints = (ListView) bus.findViewById(R.id.lv_history01);
		assertEquals(1, hints.getAdapter().getCount());
		assertEquals("人民广场", texts(hints.getAdapter()).get(0));
		bus.findViewById(R.id.tv_clear_history).performClick();
		assertEquals(0, ((ListView) bus.findViewById(R.id.lv_history01)).getAdapter().getCount());
	}

	@Test
	public void stationListsItsLinesAndALineItsStops() throws Exception {
		FragmentActivity bus = openBus();
		((EditText) bus.findViewById(R.id.et_hint)).setText("人民广场");
		bus.findViewById(R.id.btn_station_search).performClick();
		// Opened offline it shows no data; resumed online it shows the lines.
		ConnectivityManager net = (ConnectivityManager) bus.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is saved so it can be restored after the station activity is opened
		// offline.
		NetworkInfo online = net.getActiveNetworkInfo();
		shadowOf(net).setActiveNetworkInfo(null);
		// The station activity is built from the intent the search click queued, while the shadow
		// reports no network.
		ActivityController<SmartBusStationActivity> opened = Robolectric.buildActivity(SmartBusStationActivity.class,
				shadowOf(bus).getNextStartedActivity()).setup();
		assertEquals(View.VISIBLE, opened.get().findViewById(R.id.ll_nodata).getVisibility());
		shadowOf(net).setActiveNetworkInfo(online);
		// Cycling pause and resume with the network restored lets the same activity load its
		// lines, and idle() runs the queued work.
		Activity station = opened.pause().resume().get();
		idle();
		ListView lines = (ListView) station.findViewById(R.id.bus_listview);
		assertTrue(lines.isShown() && !station.findViewById(R.id.ll_nodata).isShown());
		// Adapter item 0 is null for the header row, which texts renders as "null"; the lines
		// follow.
		assertEquals("[null, 1路, 2路]", texts(lines.getAdapter()).toString());

		// Position 1 is the first line after the header, "1路". Its intent carries type 4 into
		// SmartBusLineActivity.
		lines.performItemClick(null, 1, 1);
		Intent next = shadowOf(station).getNextStartedActivity();
		assertEquals(4, next.getIntExtra("type", 0));
		Activity line = Robolectric.buildActivity(SmartBusLineActivity.class, next).setup().get();
		idle();
		ListView stops = (ListView) line.findViewById(R.id.bus_line_stops);
		// The stops of that line are expected in route order.
		assertEquals("[火车站, 市政府, 人民广场, 体育中心, 科技园]", texts(stops.getAdapter()).toString());
		line.findViewById(R.id.top_back_rl).performClick();
		assertTrue(line.isFinishing());
	}

	@Test
	public void mapStandInFindsLinesRoutesAndStationsNearTheSetPosition() throws Exception {
		// Moves the position away from the default so the nearby list reflects these coordinates;
		// resetLocation undoes it after the test.
		LocationClient.latitude = 31.8805;
		LocationClient.longitude = 117.3105;
		FragmentActivity bus = openBus();

		FragmentActivity number = openWay(bus, R.id.bus_way_number);
		((EditText) number.findViewById(R.id.bus_number_input)).setText("1");
		number.findViewById(R.id.bus_number_search).performClick();
		idle();
		ListView list = (ListView) number.findViewById(R.id.bus_number_list);
		// Searching for "1" is expected to match three lines. Clicking position 1 then hands "11路"
		// to the next screen as "message".
		assertEquals("[1路, 11路, 地铁1号线]", texts(list.getAdapter()).toString());
		list.performItemClick(null, 1, 1);
		assertEquals("11路", shadowOf(number).getNextStartedActivity().getStringExtra("message"));

		FragmentActivity route = openWay(bus, R.id.bus_way_route);
		((EditText) route.findViewById(R.id.bus_route_from)).setText("火车站");
		((EditText) route.findViewById(R.id.bus_route_to)).setText("大学城");
		route.findViewById(R.id.bus_route_search).performClick();
		idle();
		// From 火车站 to 大学城 only the subway line is expected as a route.
		assertEquals("[地铁1号线]", texts(((ListView) route.findViewById(R.id.bus_route_list)).getAdapter()).toString());

		FragmentActivity nearby = openWay(bus, R.id.bus_way_nearby);
		// The nearby list fills without any click, so queued work is drained before reading it.
		idle();
		list = (ListView) nearby.findViewById(R.id.bus_nearby_list);
		assertEquals("[火车站地铁站, 火车站公交车站]", texts(list.getAdapter()).toString());
		list.performItemClick(null, 0, 0);
		Intent station = shadowOf(nearby).getNextStartedActivity();
		// Tapping the first nearby station opens a search of searchType 1 for "地铁1号线".
		assertEquals(1, station.getIntExtra("searchType", 0));
		assertEquals("地铁1号线", station.getStringExtra("search"));
	}

	/** From the launcher: the home screen, then a tap on its bus menu item, run until located. */
	private static FragmentActivity openBus() throws Exception {
		// Idling the looper for AppConfig.splashDurationMillis runs the splash's delayed work, so
		// the home intent is queued before it is read.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(AppConfig.splashDurationMillis, TimeUnit.MILLISECONDS);
		HomeSlideActivity home = Robolectric.buildActivity(HomeSlideActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		final GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		// The grid is filled after setup, so the test waits until the "公交" item is present before
		// clicking it.
		TestPortal.await(new Callable<Boolean>() {
			public Boolean call() {
				return busItem(grid) >= 0;
			}
		});
		// The item's index is passed both as position and as id.
		grid.performItemClick(null, busItem(grid), busItem(grid));
		FragmentActivity bus = Robolectric.buildActivity(WrapFragmentActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		// Drains queued work so the page has located and placed its fragment before the tests
		// inspect it.
		idle();
		return bus;
	}

	/**
	 * Linear scan of the grid adapter by item name. Returns -1 when "公交" is absent, which keeps
	 * the wait in openBus going.
	 */
	private static int busItem(GridView grid) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if ("公交".equals(((IndexFrameEntity) grid.getAdapter().getItem(i)).getName())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Clicks one way button on the bus page and builds the SmartBusMainActivity from the intent
	 * that click queued.
	 */
	private static FragmentActivity openWay(Activity bus, int way) {
		bus.findViewById(way).performClick();
		return Robolectric.buildActivity(SmartBusMainActivity.class, shadowOf(bus).getNextStartedActivity())
				.setup().get();
	}

	private static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** The rows' texts: a name, a history item's name, "null" for a list's header row. */
	private static List<String> texts(ListAdapter adapter) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			// String.valueOf turns a null item into "null", which is how header rows appear in the
			// expected strings.
			texts.add(item instanceof SearchHistoryItem ? ((SearchHistoryItem) item).getName() : String.valueOf(item));
		}
		return texts;
	}
}
