/*
 * Screen for writing and sending a report: it reads the sorts from the intent, fills a spinner
 * with their names, and wires back and send buttons. Sending goes through a ReportDataManager
 * whose replies reach a ReportSendHandler. The user id comes from the stored user info and stays
 * null for a guest.
 */
package com.eldero.android.product.components.interaction.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.report.model.ReportDataManager;
import com.eldero.android.product.components.interaction.report.model.ReportSortEntity;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * Sends a report: a sort picked from the "sortList" it is given (in the "tragetBundle" extra, or among the
 * extras when a login screen passed that bundle on) and the text written. Once sent the report list reloads
 * on its next resume and this screen closes.
 */
@ContentView(R.layout.report_send)
public class ReportSendActivity extends BaseActivity {

	@ViewInject(R.id.top_back_rl)
	RelativeLayout backLayout;
	@ViewInject(R.id.top_arrow_back_img)
	ImageView backArrow;
	@ViewInject(R.id.top_title_txt)
	TextView titleText;
	@ViewInject(R.id.report_send_sort)
	Spinner sortSpinner;
	@ViewInject(R.id.report_send_content)
	EditText contentEdit;
	@ViewInject(R.id.report_send_button)
	Button sendButton;

	ArrayList sortList;
	ReportDataManager reportManager;
	String userId;

	@Override
	protected void initIntentData() {
		// The bundle under "tragetBundle" is preferred; without it the intent's own extras are
		// searched, so the sort list is found either way.
		Bundle bundle = getIntent().getBundleExtra("tragetBundle");
		if (bundle == null) {
			bundle = getIntent().getExtras();
		}
		sortList = bundle == null ? null : (ArrayList) bundle.getSerializable("sortList");
		// A missing bundle or key leaves an empty list, so initView and ReportSendClickListener
		// can read sortList without null checks; the spinner is then empty and the report is sent
		// with no sort.
		if (sortList == null) {
			sortList = new ArrayList();
		}
	}

	@Override
	protected void initData() {
		reportManager = new ReportDataManager(this, new ReportSendHandler(this));
		// The UserModel gets a null handler because it is used here only to read the stored user;
		// with no user, userId stays null.
		UserInfoEntity user = new UserModel(this, null).getUserInfo();
		if (user != null) {
			userId = user.getUserId();
		}
	}

	@Override
	protected void initView() {
		backArrow.setVisibility(View.VISIBLE);
		titleText.setText("我要提问");
		ArrayList<String> names = new ArrayList<String>();
		// Names are added in sortList order, so a spinner position is also an index into sortList,
		// which ReportSendClickListener relies on to find the sort id.
		for (int i = 0; i < sortList.size(); i++) {
			names.add(((ReportSortEntity) sortList.get(i)).getName());
		}
		sortSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names));
	}

	@Override
	protected void initListeners() {
		// ReportListBackListener accepts any Activity, so the same listener just finishes this
		// screen.
		backLayout.setOnClickListener(new ReportListBackListener(this));
		sendButton.setOnClickListener(new ReportSendClickListener(this));
	}
}
