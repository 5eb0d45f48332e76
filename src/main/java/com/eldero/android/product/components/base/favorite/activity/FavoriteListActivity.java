/*
 * Lists the saved favourites from FavoriteModel. The xUtils annotations inject the views. The init
 * hooks create the model, adapter and listeners, and onResume reloads the rows so that a favourite
 * added or removed on an article page shows on return.
 */
package com.eldero.android.product.components.base.favorite.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.favorite.adapter.FavoriteListAdapter;
import com.eldero.android.product.components.base.favorite.model.FavoriteEntity;
import com.eldero.android.product.components.base.favorite.model.FavoriteModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我的收藏: the articles kept as favourites; a tap opens one. The list is read again on each return.
 */
@ContentView(R.layout.favorite_list)
public class FavoriteListActivity extends BaseActivity {

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.favorite_list)
	private ListView listView;
	@ViewInject(R.id.favorite_nodata)
	private TextView noDataText;

	/**
	 * Replaced on each onResume. FavoriteItemClickListener reads it by position, so it must stay
	 * the list the adapter holds.
	 */
	ArrayList<FavoriteEntity> list = new ArrayList<FavoriteEntity>();
	private FavoriteListAdapter adapter;
	private FavoriteModel model;

	@Override
	protected void initData() {
		model = new FavoriteModel(this);
	}

	@Override
	protected void initView() {
		adapter = new FavoriteListAdapter(this, list);
		listView.setAdapter(adapter);
		// The no-data text shows whenever the adapter has no rows.
		listView.setEmptyView(noDataText);
	}

	@Override
	protected void initListeners() {
		backLayout.setOnClickListener(new FavoriteBackListener(this));
		listView.setOnItemClickListener(new FavoriteItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Relies on initData and initView having run first, because model and adapter are used
		// here.
		list = model.getAll();
		adapter.updateList(list);
	}
}
