package com.eldero.android.product.components.base.infoList.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.ComponentFactory;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.eldero.android.product.config.AppConfig;

import java.util.ArrayList;

/**
 * A news list, paged: pulling down reloads it from page 1, the footer loads the next page, a tap opens the
 * article. By the argument ARG_TYPE it lists the channel ComponentFactory.ARG_RESOURCE_ID (0), the pushed
 * messages (WrapFragmentActivity.TYPE_MESSAGES) or, under a keyword box, the search results
 * (WrapFragmentActivity.TYPE_SEARCH).
 */
public class InfoListFragment extends Fragment {

	public static final String ARG_TYPE = "type";

	SingleLayoutListView listView;
	EditText keywordText;
	InfoListAdapter adapter;
	InfoListModel model;
	String resourceId;
	int type;
	String keyword = "";
	int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.info_list, container, false);
		type = getArguments().getInt(ARG_TYPE, 0);
		resourceId = getArguments().getString(ComponentFactory.ARG_RESOURCE_ID);
		model = new InfoListModel(getActivity(), new InfoListHandler(this));

		listView = (SingleLayoutListView) rootView.findViewById(R.id.info_listview);
		adapter = new InfoListAdapter(getActivity(), new ArrayList<InfoListEntity>());
		listView.setAdapter(adapter);
		listView.setCanRefresh(true);
		listView.setOnRefreshListener(new InfoRefreshListener(this));
		listView.setOnLoadListener(new InfoLoadMoreListener(this));
		listView.setOnItemClickListener(new InfoItemClickListener(this));

		keywordText = (EditText) rootView.findViewById(R.id.info_search_keyword);
		if (type == WrapFragmentActivity.TYPE_SEARCH) {
			rootView.findViewById(R.id.info_search_button).setOnClickListener(new SearchClickListener(this));
		} else {
			rootView.findViewById(R.id.info_search_bar).setVisibility(View.GONE);
			listView.startRefresh();
		}
		return rootView;
	}

	/** Loads the list again from its first page. */
	final void refresh() {
		page = 1;
		model.clearList(resourceId, page);
		loadPage();
	}

	final void loadMore() {
		page++;
		loadPage();
	}

	private void loadPage() {
		if (type == WrapFragmentActivity.TYPE_SEARCH) {
			model.searchList(keyword, page);
		} else if (type == WrapFragmentActivity.TYPE_MESSAGES) {
			model.loadPushList(page);
		} else {
			model.loadList(resourceId, page, "", "", "", 1, false);
		}
	}

	/** Shows the pages loaded so far; a full last page offers the next. */
	final void showList(ArrayList<InfoListEntity> items, int lastPageSize) {
		adapter.setItems(items);
		listView.onLoadComplete();
		listView.setCanLoadMore(lastPageSize >= AppConfig.pageSize);
	}

	final void showLoadFailed() {
		if (page > 1) {
			page--;
		}
		listView.onLoadComplete();
		listView.setLoadFailed(true);
	}
}
