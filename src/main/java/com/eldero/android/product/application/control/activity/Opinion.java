/*
 * Feedback screen: the user writes content and a contact and sends them with the stored login
 * name, and the feedback already sent shows in a list below. Requests go through
 * OpinionRequestCallback, whose results come back as messages to OpinionHandler; that handler
 * clears the form and reloads the list after a send and fills the adapter when a list arrives.
 * initData must run before initView, since loadList uses the request made there.
 */
package com.eldero.android.product.application.control.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.application.control.adapter.OpinionListAdapter;
import com.eldero.android.product.application.feedback.entity.OpinionEntity;
import com.eldero.android.product.application.feedback.task.OpinionRequestCallback;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.config.AppConfig;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 意见反馈: a form (content, contact) sent under the stored user's name, and the feedback sent so far.
 */
@ContentView(R.layout.product_opinion)
public class Opinion extends BaseActivity {

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.opinion_content)
	EditText contentEdit;
	@ViewInject(R.id.opinion_contact)
	EditText contactEdit;
	@ViewInject(R.id.opinion_submit)
	private Button submitButton;
	@ViewInject(R.id.opinion_list)
	private ListView listView;

	OpinionListAdapter adapter;
	OpinionRequestCallback request;
	/** The stored user's name, empty when logged out. */
	String loginName = "";

	@Override
	protected void initData() {
		// The handler is made first because the request object reports its results through it.
		request = new OpinionRequestCallback(this, new OpinionHandler(this));
		// A missing user leaves loginName as the empty string, and requests still go out with that
		// value.
		UserInfoEntity user = new UserModel(this, null).getUserInfo();
		if (user != null) {
			loginName = user.getUserName();
		}
	}

	@Override
	protected void initView() {
		// Starts with an empty list; OpinionHandler fills it through setItems when the list
		// request answers.
		adapter = new OpinionListAdapter(this, new ArrayList<OpinionEntity>());
		listView.setAdapter(adapter);
		loadList();
	}

	@Override
	protected void initListeners() {
		backLayout.setOnClickListener(new ActivityBackListener(this));
		submitButton.setOnClickListener(new OpinionSubmitListener(this));
	}

	final void loadList() {
		// Always asks for page 1 of this site's feedback for the current login name.
		request.loadOpinionList(loginName, 1, AppConfig.siteId);
	}
}
