/*
 * Two-pane channel screen. Set-up binds the class adapter to an empty list and starts loading the
 * classes. The handler then loads every channel, and once both have arrived, showClassify filters
 * the channels by the selected class into a new adapter. A tap on a class changes the static
 * selection and calls showClassify again.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.subscribe.adapter.SubscribeClassifyAdapter;
import com.eldero.android.product.components.base.subscribe.adapter.SubscribeInfoAdapter;
import com.eldero.android.product.components.base.subscribe.model.SubscribeClassifyEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 订阅: the classes of channels on the left, the selected class's channels on the right, each with a
 * button that subscribes or cancels it.
 */
@ContentView(R.layout.subscribe_list)
public class SubscribeListActivity extends BaseActivity {

	/** The class shown; SubscribeClassifyAdapter highlights it. */
	public static int selectedClassifyIndex = 0;

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.subscribe_classify_list)
	private ListView classifyListView;
	@ViewInject(R.id.subscribe_info_list)
	private ListView infoListView;
	@ViewInject(R.id.subscribe_loading)
	ProgressBar progressBar;

	/**
	 * Raw list that the handler fills with SubscribeClassifyEntity objects; showClassify casts
	 * them back.
	 */
	ArrayList classifyList = new ArrayList();
	/** Every channel, of all classes. */
	ArrayList infoList = new ArrayList();
	SubscribeClassifyAdapter classifyAdapter;
	SubscribeModel model;

	@Override
	protected void initData() {
		// Reset on each creation, because the static field outlives the activity and would
		// otherwise keep the previous visit's class.
		selectedClassifyIndex = 0;
		model = new SubscribeModel(this, new SubscribeListHandler(this));
	}

	@Override
	protected void initView() {
		classifyAdapter = new SubscribeClassifyAdapter(this, classifyList);
		classifyListView.setAdapter(classifyAdapter);
		progressBar.setVisibility(View.VISIBLE);
		model.loadClassify();
	}

	@Override
	protected void initListeners() {
		backLayout.setOnClickListener(new SubscribeBackListener(this));
		classifyListView.setOnItemClickListener(new ClassifyItemClickListener(this));
	}

	/** Shows the channels of the selected class. */
	final void showClassify() {
		// The class adapter is refreshed before the bounds check, so its list and highlight update
		// even when the index is past the end (for instance with no classes) and no channels are
		// shown.
		classifyAdapter.updateList(classifyList);
		if (selectedClassifyIndex >= classifyList.size()) {
			return;
		}
		String classId = ((SubscribeClassifyEntity) classifyList.get(selectedClassifyIndex)).getClassId();
		ArrayList shown = new ArrayList();
		for (int i = 0; i < infoList.size(); i++) {
			if (classId.equals(((SubscribeEntity) infoList.get(i)).getClassId())) {
				shown.add(infoList.get(i));
			}
		}
		// A new adapter is built per call from the filtered copy. For example, with channels a1,
		// b1 and a2 and class A selected, the list shows a1 and a2 in that order.
		infoListView.setAdapter(new SubscribeInfoAdapter(this, shown, classId));
	}
}
