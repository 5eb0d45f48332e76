/*
 * Home menu fragment that lays the entries out in a grid of one, two or three columns and fills it
 * from IndexModel. The request answers through HomeChannelHandler, which passes the rows to
 * showItems or asks again on refresh. A tap stores the selected position for the one- and
 * two-a-row adapters, redraws the grid so the mark moves, and opens the entry in
 * WrapFragmentActivity. Pending handler messages are dropped on destroy.
 */
package com.eldero.android.product.application.control.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.eldero.android.R;
import com.eldero.android.product.application.control.adapter.ChannelOneAdapter;
import com.eldero.android.product.application.control.adapter.ChannelThreeAdapter;
import com.eldero.android.product.application.control.adapter.ChannelTwoAdapter;
import com.eldero.android.product.application.control.channel.ChannelOneState;
import com.eldero.android.product.application.control.channel.ChannelTwoState;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexModel;
import com.eldero.android.product.config.AppConfig;

import java.util.ArrayList;

/**
 * The home menu as a list, by AppConfig.startMode: 1 one a row (ChannelOneAdapter), 2 two a row
 * (ChannelTwoAdapter), any other value three a row (ChannelThreeAdapter). A tap marks the row
 * selected and opens its channel, as HomeLeftFragment does.
 */
public class HomeChannelFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Package-private so HomeChannelHandler can ask it again on a refresh message.
	 */
	IndexModel indexModel;
	private Handler handler;
	private BaseAdapter adapter;
	/**
	 * The adapter is built over this same list object, so showItems changes it in place rather
	 * than replacing it.
	 */
	private ArrayList<IndexFrameEntity> items = new ArrayList<IndexFrameEntity>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.product_left_fragment_channel, container, false);
		GridView gridView = (GridView) rootView.findViewById(R.id.channel_gridview);
		// Column count and adapter are chosen together; startMode 1 gives one column with
		// ChannelOneAdapter, 2 gives two, and any other value gives three.
		if (AppConfig.startMode == 1) {
			gridView.setNumColumns(1);
			adapter = new ChannelOneAdapter(items, getActivity());
		} else if (AppConfig.startMode == 2) {
			gridView.setNumColumns(2);
			adapter = new ChannelTwoAdapter(items, getActivity());
		} else {
			gridView.setNumColumns(3);
			adapter = new ChannelThreeAdapter(items, getActivity());
		}
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

		handler = new HomeChannelHandler(this);
		indexModel = new IndexModel(getActivity(), handler);
		// The grid is empty until this request answers through the handler.
		indexModel.requestIndex();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears queued messages so none reach a destroyed fragment.
		handler.removeCallbacksAndMessages(null);
	}

	/** Shows the menu rows; an empty list keeps the rows shown. */
	final void showItems(ArrayList<IndexFrameEntity> rows) {
		// A null or empty answer keeps the current rows instead of blanking the menu.
		if (rows != null && rows.size() > 0) {
			items.clear();
			items.addAll(rows);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the one- and two-a-row layouts keep a selection; in any other mode the tap stores
		// nothing.
		if (AppConfig.startMode == 1) {
			ChannelOneState.selectedPosition = position;
		} else if (AppConfig.startMode == 2) {
			ChannelTwoState.selectedPosition = position;
		}
		// Redraws the rows so the adapter can show the newly stored selection.
		adapter.notifyDataSetChanged();
		Intent intent = new Intent(getActivity(), WrapFragmentActivity.class);
		intent.putExtra("from", "home");
		// The tapped position indexes the shared list, which holds exactly the rows the adapter
		// shows.
		intent.putExtra("baseFrameEntity", items.get(position));
		startActivity(intent);
	}
}
