/*
 * Opens the shop as a user would: openShop passes SplashActivity and HomeSlideActivity, finds the
 * grid item of type "sale" and opens it in WrapFragmentActivity, whose ClassifyPagerFragment holds
 * the goods and recommended tabs. Every started activity goes through next, which waits for the
 * intent, checks its class and builds it, so each test follows the screens in order: goods page,
 * login, order form, address manager, order pages. Server answers arrive off the main thread, so
 * each check waits through await on a list size, a text, a toast or a finishing activity. login
 * stores the user directly, and logout clears it after every test.
 */
package com.eldero.android.product.components.independent.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.eldero.android.R;
import com.eldero.android.TestPortal;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.control.activity.HomeSlideActivity;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.control.activity.ShopAddPlace;
import com.eldero.android.product.components.independent.sale.control.activity.ShopContent;
import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderContent;
import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderList;
import com.eldero.android.product.components.independent.sale.control.activity.ShopPlaceManage;
import com.eldero.android.product.components.independent.sale.control.activity.ShopSubmit;
import com.eldero.android.product.components.independent.sale.control.classify.ClassifyPagerFragment;
import com.eldero.android.product.components.independent.sale.control.classify.ShopListFragment;
import com.eldero.android.product.components.independent.sale.control.classify.ShopRecommendFragment;
import com.eldero.android.product.components.independent.sale.data.model.AreaEntity;
import com.eldero.android.product.components.independent.sale.data.model.OrderEntity;
import com.eldero.android.product.components.independent.sale.model.OrderDetail;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.config.UrlBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The shop, each job from the app's start: launcher, home, the shop's menu item. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Before
	public void startPortal() throws Exception {
		TestPortal.start();
	}

	@After
	public void logout() {
		// Tests that log in, through the screen or through login, would otherwise leave the stored
		// user for the next test.
		new UserModel(RuntimeEnvironment.getApplication(), null).removeUserInfo("0");
	}

	@Test
	public void shopMenuItemOpensTheGoodsAndTheRecommendedGoods() throws Exception {
		ClassifyPagerFragment pager = pager(openShop());
		ViewPager viewPager = (ViewPager) pager.getView().findViewById(R.id.pager);
		assertEquals("全部商品", viewPager.getAdapter().getPageTitle(0));
		assertEquals("推荐商品", viewPager.getAdapter().getPageTitle(1));
		// The goods tab fills its first page of 10 before the recommended tab is checked.
		rows(list(pager, ShopListFragment.class), 10);
		ListView recommended = rows(list(pager, ShopRecommendFragment.class), 3);
		// Rows are built from the adapter, where position 0 is the pull-to-refresh header and
		// position 1 the first recommended goods.
		assertEquals("盐水鸭(整只)", text(row(recommended, 1), R.id.title));
		assertEquals("￥1299.00/台", text(row(recommended, 3), R.id.price));
	}

	@Test
	public void goodsListPagesFiltersRefreshesAndOpensGoods() throws Exception {
		ClassifyPagerFragment pager = pager(openShop());
		ListView goods = rows(list(pager, ShopListFragment.class), 10);
		// The row's price and end date texts are formatted by the row view, so they are compared
		// whole.
		assertEquals("￥19.90/份", text(row(goods, 3), R.id.price));
		assertEquals("截止日期：长期有效", text(row(goods, 3), R.id.end_date));
		// The first load adds 2 goods for 12 in all; the second finds nothing more, shows the
		// no-more toast and leaves 12.
		loadMore(goods);
		rows(goods, 12);
		loadMore(goods);
		toast("没有更多了");
		rows(goods, 12);

		// The filter buttons sit outside the list in the fragment's layout, reached through the
		// list's root view.
		View filters = list(pager, ShopListFragment.class).getRootView();
		filters.findViewById(R.id.classify2).performClick();
		// The class choices open in a popup window, reached as the application's latest popup.
		ListView classes = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listview);
		// Choosing position 3 filters the list to 3 goods and names the button after the chosen
		// class.
		classes.performItemClick(null, 3, 3);
		rows(goods, 3);
		assertEquals("家电", ((TextView) filters.findViewById(R.id.classify2)).getText().toString());
		// A refresh keeps the filter, still showing 3 goods.
		refresh(goods);
		rows(goods, 3);

		goods.performItemClick(null, 1, 1);
		// The first filtered goods has id 6, passed to the goods page as "gid".
		assertEquals("6", next(goods, ShopContent.class).getIntent().getStringExtra("gid"));
	}

	@Test
	public void goodsPageCallsShowsDetailAndBuysAfterLogin() throws Exception {
		ActivityController<ShopContent> controller = goods(3);
		ShopContent content = controller.get();
		assertEquals("¥19.90", text(content, R.id.prices));
		assertEquals("￥25.00", text(content, R.id.oldprice));
		assertEquals("暂无", text(content, R.id.subtext));
		// The inventory row is hidden for this goods.
		assertEquals(View.GONE, content.findViewById(R.id.inventory).getVisibility());
		content.findViewById(R.id.btn_phone).performClick();
		// The call button starts a dial intent with the seller's number as tel: data.
		assertEquals("tel:02580000003", shadowOf(content).getNextStartedActivity().getDataString());
		content.findViewById(R.id.tuwen).performClick();
		// The picture-and-text detail is shown as the message of an alert dialog.
		assertEquals("粉丝汤配锅贴两只。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Buying while logged out goes to UserCommonLogin first.
		content.findViewById(R.id.btn_pay).performClick();
		final UserCommonLogin login = next(content, UserCommonLogin.class).get();
		((EditText) login.findViewById(R.id.user_login_name)).setText("zhangsan");
		((EditText) login.findViewById(R.id.user_login_password)).setText("123456");
		login.findViewById(R.id.user_login_button).performClick();
		// After a successful login the login screen finishes; the goods page is resumed and then
		// starts ShopSubmit by itself, carrying the goods id and the user id.
		awaitFinished(login, controller);
		ShopSubmit submit = next(content, ShopSubmit.class).get();
		assertEquals("3", submit.getIntent().getStringExtra("gid"));
		assertEquals("zhangsan", submit.getIntent().getStringExtra("userid"));
		// The order form shows the unit price without the currency sign.
		assertEquals("19.90", text(submit, R.id.price));
	}

	@Test
	public void orderWithAChosenAddressIsSubmittedAndShown() throws Exception {
		// Logged in before the goods page opens, so buying goes straight to ShopSubmit.
		login();
		ShopSubmit submit = submitPage(3);
		submit.findViewById(R.id.choose_address).performClick();
		// The pick intent is peeked, not taken, so next can still consume it and it is kept to
		// route the result back below.
		Intent pick = shadowOf(submit).peekNextStartedActivity();
		ShopPlaceManage places = next(submit, ShopPlaceManage.class).get();
		ListView addresses = (ListView) places.findViewById(R.id.list);
		// -1 waits only until some address is listed, as their number is not fixed here.
		rows(addresses, -1);
		String chosen = text(row(addresses, 0), R.id.place);
		addresses.performItemClick(null, 0, 0);
		// receiveResult hands ShopPlaceManage's result back to the form as if the picker had
		// finished.
		shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, shadowOf(places).getResultIntent());
		// The row's place text carries a label prefix that the form's address field lacks, so the
		// prefix is added before comparing.
		assertEquals("详细地址: " + text(submit, R.id.address), chosen);
		submit.findViewById(R.id.plus).performClick();
		submit.findViewById(R.id.plus).performClick();
		// Two taps on plus take the count from 1 to 3, so 3 × 19.90 = 59.70.
		assertEquals("59.70", text(submit, R.id.allprices));

		submit.findViewById(R.id.submit).performClick();
		final ShopOrderContent order = next(submit, ShopOrderContent.class).get();
		// Submitting opens the new order's page with "from" set to ShopSubmit.
		assertEquals("ShopSubmit", order.getIntent().getStringExtra("from"));
		awaitText(order, R.id.title, "鸭血粉丝汤套餐");
		assertEquals("3", text(order, R.id.numbers));
		// A new order shows pay-later and no price-change notice.
		assertEquals(View.GONE, order.findViewById(R.id.new_price_notice).getVisibility());
		assertEquals(View.VISIBLE, order.findViewById(R.id.pay_latter).getVisibility());
		order.findViewById(R.id.pay_latter).performClick();
		// Confirming pay-later in the custom dialog opens the unpaid list, ordertype "0".
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		assertEquals("0", next(order, ShopOrderList.class).getIntent().getStringExtra("ordertype"));
	}

	@Test
	public void addressesAreAddedMadeDefaultEditedAndDeleted() throws Exception {
		login();
		ShopSubmit submit = submitPage(1);
		submit.findViewById(R.id.choose_address).performClick();
		ActivityController<ShopPlaceManage> controller = next(submit, ShopPlaceManage.class);
		final ListView addresses = rows((ListView) controller.get().findViewById(R.id.list), -1);
		// The test relies on getCount matching the entry count in this list, so the added address
		// lands at position before.
		final int before = addresses.getCount();

		controller.get().findViewById(R.id.addplace).performClick();
		final ShopAddPlace add = next(controller.get(), ShopAddPlace.class).get();
		final Spinner district = (Spinner) add.findViewById(R.id.dc);
		// The district spinner fills after the province and city load; its first district tells
		// which province is active.
		awaitArea(district, "玄武区");
		((Spinner) add.findViewById(R.id.province)).setSelection(1);
		// Choosing the second province reloads cities and districts, waited for by the new first
		// district.
		awaitArea(district, "庐阳区");
		((EditText) add.findViewById(R.id.e_name)).setText("李四");
		((EditText) add.findViewById(R.id.e_phones)).setText("13900000000");
		((EditText) add.findViewById(R.id.e_place)).setText("长江路1号");
		add.findViewById(R.id.addplace).performClick();
		// Saving finishes the form; resuming the manager reloads its list with one more address.
		awaitFinished(add, controller);
		rows(addresses, before + 1);

		addresses.getOnItemLongClickListener().onItemLongClick(addresses, null, before, before);
		// The long-click menu offers set default, edit and delete as items 0, 1 and 2.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return row(addresses, before).findViewById(R.id.isdefault).getVisibility() == View.VISIBLE;
			}
		});
		// Setting the default also writes the name to the "sale" preferences under defaultname.
		assertEquals("李四", add.getSharedPreferences("sale", 0).getString("defaultname", ""));

		addresses.getOnItemLongClickListener().onItemLongClick(addresses, null, before, before);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShopAddPlace edit = next(controller.get(), ShopAddPlace.class).get();
		assertEquals("修改收货地址", text(edit, R.id.top_text));
		assertEquals("长江路1号", ((EditText) edit.findViewById(R.id.e_place)).getText().toString());
		// The form starts on the address's own region, not on the first of each list; only the street changes.
		awaitSelected((Spinner) edit.findViewById(R.id.province), "安徽省");
		awaitSelected((Spinner) edit.findViewById(R.id.city), "合肥市");
		awaitSelected((Spinner) edit.findViewById(R.id.dc), "庐阳区");
		((EditText) edit.findViewById(R.id.e_place)).setText("长江路2号");
		edit.findViewById(R.id.addplace).performClick();
		awaitFinished(edit, controller);
		// The edited address keeps its position; its place text updates once the list reloads.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "详细地址: 长江路2号".equals(text(row(addresses, before), R.id.place));
			}
		});
		OrderDetail edited = (OrderDetail) addresses.getItemAtPosition(before);
		// The codes kept with the address match the region chosen in the form.
		assertEquals("安徽省 340000 合肥市 340100 庐阳区 340103", edited.getProvince() + " " + edited.getProvinceCode()
				+ " " + edited.getCity() + " " + edited.getCityCode() + " " + edited.getDistrict() + " "
				+ edited.getDistrictCode());
		// The address stays the default after the edit, with flag "1".
		assertEquals("1", edited.getDefaultFlag());

		addresses.getOnItemLongClickListener().onItemLongClick(addresses, null, before, before);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		// Deleting brings the rows back to the count before the add.
		rows(addresses, before);
	}

	@Test
	public void orderIsPaidOnlyWhenThePaymentServiceSaysPaid() throws Exception {
		login();
		ShopOrderList orders = myOrders("0");
		ListView list = rows((ListView) orders.findViewById(R.id.list), -1);
		// Orders are found by id, as their positions depend on the list's contents.
		list.performItemClick(null, position(list, "1004"), 0);
		final ShopOrderContent order = next(orders, ShopOrderContent.class).get();
		awaitText(order, R.id.title, "盐水鸭");
		// This existing order offers only paying now, not paying later.
		assertEquals(View.GONE, order.findViewById(R.id.pay_latter).getVisibility());

		order.findViewById(R.id.pay_now).performClick();
		// With no answerNextPaid before it, the payment comes back cancelled and the order stays
		// open.
		toast("支付已取消");
		PayTask.answerNextPaid();
		order.findViewById(R.id.pay_now).performClick();
		toast("支付成功");
		// Once paid, the order page closes and the order appears in the paid list.
		assertTrue(order.isFinishing());
		ShopOrderList paidOrders = myOrders("1");
		ListView paid = rows((ListView) paidOrders.findViewById(R.id.list), -1);
		// A position above 0 means it is listed after the header row.
		assertTrue(position(paid, "1004") > 0);
		paid.performItemClick(null, position(paid, "1001"), 0);
		ShopOrderContent over1000 = next(paidOrders, ShopOrderContent.class).get();
		awaitText(over1000, R.id.title, "空气净化器");
		// Order 1001 opens with its paid mark visible.
		assertEquals(View.VISIBLE, over1000.findViewById(R.id.paied).getVisibility());
	}

	@Test
	public void myOrdersRefreshWithoutDoublingLoadMoreOpenAndDelete() throws Exception {
		login();
		ShopOrderList orders = myOrders("0");
		assertEquals("未付款订单", text(orders, R.id.top_text));
		ListView list = rows((ListView) orders.findViewById(R.id.list), -1);
		// count is taken after the first load; a refresh must replace the rows rather than add to
		// them, and loading past the end must leave them as they are.
		int count = rows(list);
		refresh(list);
		rows(list, count);
		loadMore(list);
		toast("没有更多了");
		rows(list, count);

		list.performItemClick(null, 1, 1);
		Intent opened = shadowOf(orders).getNextStartedActivity();
		// The tapped row's order id is passed under "orderid".
		assertEquals(((OrderEntity) list.getItemAtPosition(1)).getOrderId(), opened.getStringExtra("orderid"));

		int expired = position(list, "1003");
		// Order 1003 shows as expired in its pay column.
		assertEquals("已过期", text(row(list, expired), R.id.pay));
		// Its goods are off sale, which the title says.
		assertEquals("云锦书签(商品已下架)", text(row(list, expired), R.id.title));
		list.getOnItemLongClickListener().onItemLongClick(list, null, expired, expired);
		// A long click asks in a custom dialog; confirming deletes the order and the list drops
		// one row.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		toast("订单已删除");
		rows(list, count - 1);
		assertEquals(-1, position(list, "1003"));
	}

	@Test
	public void serverRefusesATokenNotComputedAsUrlBuilderDoes() throws Exception {
		String url = UrlBuilder.getInstance().buildDeleteShipAddressUrl("zhangsan", "999");
		// The URL as UrlBuilder builds it gets 200; adding 1 to currenttime, with the rest
		// unchanged, leaves the token computed for the old time, and the server answers 403.
		assertEquals(200, status(url));
		Matcher time = Pattern.compile("currenttime=(\\d+)").matcher(url);
		assertTrue(time.find());
		assertEquals(403, status(time.replaceFirst("currenttime=" + (Long.parseLong(time.group(1)) + 1))));
	}

	/** Runs the launcher to the home screen and taps the shop's menu item. */
	static WrapFragmentActivity openShop() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Advancing the main looper by splashDurationMillis lets the splash delay pass, so the
		// home screen is started.
		ShadowLooper.idleMainLooper(AppConfig.splashDurationMillis, TimeUnit.MILLISECONDS);
		HomeSlideActivity home = Robolectric.buildActivity(HomeSlideActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		final GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		// The home grid fills from the server, so the wait ends once an item of type "sale" is
		// listed.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return shop(grid) >= 0;
			}
		});
		grid.performItemClick(null, shop(grid), shop(grid));
		return next(home, WrapFragmentActivity.class).get();
	}

	static int shop(GridView grid) {
		// Returns the first grid position whose entity type is "sale", or -1 while none is listed.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if ("sale".equals(((IndexFrameEntity) grid.getAdapter().getItem(i)).getType())) {
				return i;
			}
		}
		return -1;
	}

	static ClassifyPagerFragment pager(WrapFragmentActivity shop) {
		// The shop's page is the fragment in wrap_container; the cast holds for the sale menu
		// item.
		return (ClassifyPagerFragment) shop.getSupportFragmentManager().findFragmentById(R.id.wrap_container);
	}

	/** The list of the pager's tab of that class, once it shows. */
	static ListView list(final ClassifyPagerFragment pager, final Class<?> tab) throws Exception {
		// A one-element array lets the callable hand back the list it finds.
		final ListView[] list = new ListView[1];
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The ViewPager creates the tab fragments, and a tab's view stays null until it is
				// built, so the search repeats until the view exists.
				for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
					if (tab.isInstance(fragment) && fragment.getView() != null) {
						list[0] = (ListView) fragment.getView().findViewById(R.id.list);
					}
				}
				return list[0] != null;
			}
		});
		return list[0];
	}

	/** The goods page of the goods at that position of the shop's list (goods ids 1-10). */
	static ActivityController<ShopContent> goods(int position) throws Exception {
		ListView goods = rows(list(pager(openShop()), ShopListFragment.class), 10);
		goods.performItemClick(null, position, position);
		ActivityController<ShopContent> content = next(goods, ShopContent.class);
		// The goods page title is the row title without any bracketed part, so "盐水鸭(整只)" is
		// awaited as "盐水鸭".
		awaitText(content.get(), R.id.title, text(row(goods, position), R.id.title).replaceAll("\\(.*\\)", ""));
		return content;
	}

	static ShopSubmit submitPage(int position) throws Exception {
		ShopContent content = goods(position).get();
		// Called only after login, so buying goes straight to the order form.
		content.findViewById(R.id.btn_pay).performClick();
		return next(content, ShopSubmit.class).get();
	}

	/** The shop page's unpaid ("0") or paid ("1") orders. */
	static ShopOrderList myOrders(String type) throws Exception {
		ClassifyPagerFragment pager = pager(openShop());
		// Unpaid and paid orders have separate buttons on the pager's view.
		pager.getView().findViewById("0".equals(type) ? R.id.shop_unpaid_orders : R.id.shop_paid_orders).performClick();
		ShopOrderList orders = next(pager.getActivity(), ShopOrderList.class).get();
		assertEquals("zhangsan", orders.getIntent().getStringExtra("username"));
		return orders;
	}

	/** Logs zhangsan in as the login screen does: the user stored, of the common kind. */
	static void login() {
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId("zhangsan");
		user.setType("0");
		user.setUserName("张三");
		// The user is saved as the login screen saves it, and later screens read it as the
		// logged-in user.
		new UserModel(RuntimeEnvironment.getApplication(), null).saveUserInfo(user);
	}

	static <T extends Activity> ActivityController<T> next(View from, Class<T> type) throws Exception {
		// The view's context is the activity that owns it.
		return next((Activity) from.getContext(), type);
	}

	/** Waits for the next activity the given one starts, checks its class and runs it. */
	static <T extends Activity> ActivityController<T> next(final Activity from, Class<T> type) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				// peekNextStartedActivity leaves the intent in place, so the wait does not use it
				// up; getNextStartedActivity takes it after.
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A wrong screen fails here, naming the class that was started.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	static int rows(ListView list) {
		// getCount includes header and footer rows, so both are subtracted to leave the entries.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Waits until the list holds that many entries (any at all for -1). */
	static ListView rows(final ListView list, final int entries) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				// -1 stands for at least one entry, for lists whose size varies.
				return entries < 0 ? rows(list) > 0 : rows(list) == entries;
			}
		});
		return list;
	}

	static View row(ListView list, int position) {
		// Builds a fresh row from the adapter instead of reading a laid-out child, so any position
		// works, shown on screen or not.
		return list.getAdapter().getView(position, null, list);
	}

	/** The list position of the order, -1 when it is not listed. */
	static int position(ListView list, String orderId) {
		// Only entry positions are scanned, from after the headers to before the footers.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			if (orderId.equals(((OrderEntity) list.getItemAtPosition(i)).getOrderId())) {
				return i;
			}
		}
		return -1;
	}

	static void loadMore(ListView list) {
		// The last adapter position is the load-more footer; clicking its freshly built view asks
		// for the next page.
		row(list, list.getCount() - 1).performClick();
	}

	/** Pulls the list down to refresh and waits until the refresh is over. */
	static void refresh(ListView list) throws Exception {
		((SingleLayoutListView) list).startRefresh();
		// The header row's second child is its status text, which shows the pull prompt again once
		// the refresh ends.
		final TextView header = (TextView) ((ViewGroup) row(list, 0)).getChildAt(1);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "下拉刷新".equals(header.getText().toString());
			}
		});
	}

	static void awaitArea(final Spinner spinner, final String name) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Checks the first item, since a spinner refilled for a new parent area starts
				// from its first entry.
				return spinner.getAdapter() != null && spinner.getAdapter().getCount() > 0
						&& name.equals(((AreaEntity) spinner.getAdapter().getItem(0)).getName());
			}
		});
	}

	/** Waits until the spinner has chosen, and shows, the area of that name. */
	static void awaitSelected(final Spinner spinner, final String name) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Both the chosen item and the view shown for it must name the area, as the view
				// can lag behind the selection.
				return spinner.getSelectedItem() != null && name.equals(((AreaEntity) spinner.getSelectedItem()).getName())
						&& spinner.getSelectedView() != null && name.equals(text(spinner.getSelectedView(), R.id.area));
			}
		});
	}

	/** Waits until the activity closes, then brings the one under it back to the front. */
	static void awaitFinished(final Activity activity, ActivityController<?> under) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
		// The controller below is paused and resumed so its onResume runs again after the closed
		// activity.
		under.pause().resume();
	}

	static void awaitText(final Activity activity, final int id, final String expected) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return expected.equals(text(activity, id));
			}
		});
	}

	static void toast(final String expected) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return expected.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static int status(String url) throws Exception {
		// Only the status code is read; disconnect runs even when reading it throws.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			return connection.getResponseCode();
		} finally {
			connection.disconnect();
		}
	}

	static void await(Callable<Boolean> condition) throws Exception {
		// Every wait in this class goes through here to TestPortal.await.
		TestPortal.await(condition);
	}
}
