/*
 * Shows the cards of one channel in a pull-to-refresh list. onCreateView reads the channel id,
 * sets up the adapter and listeners, and starts a refresh. The refresh listener calls loadCards,
 * and CardListCallback then ends the refresh through showCards or showLoadFailed.
 */
package com.eldero.android.product.components.base.cardInfoList.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldero.android.R;
import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.ComponentFactory;
import com.eldero.android.product.components.base.cardInfoList.adapter.CardInfoAdapter;
import com.eldero.android.product.components.base.cardInfoList.model.CardItem;
import com.eldero.android.product.config.UrlBuilder;

import java.util.ArrayList;

/**
 * A card channel (ComponentFactory.ARG_RESOURCE_ID): its cards from cardinfolist.do; pulling down reloads
 * them, a tapped card opens its article.
 */
public class CardInfoListFragment extends Fragment {

	SingleLayoutListView listView;
	CardInfoAdapter adapter;
	String resourceId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.card_info_list, container, false);
		// The channel id is read once here, and every reload reuses it.
		resourceId = getArguments().getString(ComponentFactory.ARG_RESOURCE_ID);
		listView = (SingleLayoutListView) rootView.findViewById(R.id.card_listview);
		adapter = new CardInfoAdapter(getActivity(), new ArrayList<CardItem>());
		listView.setAdapter(adapter);
		listView.setCanRefresh(true);
		listView.setOnRefreshListener(new CardRefreshListener(this));
		listView.setOnItemClickListener(new CardItemClickListener(this));
		listView.startRefresh();
		return rootView;
	}

	final void loadCards() {
		// Always asks for page 1, so each refresh reloads the channel from its start instead of
		// adding a page.
		String url = UrlBuilder.getInstance().buildCardInfoListUrl(resourceId, "", 1);
		HttpRequest.get(url, 0, new CardListCallback(this));
	}

	final void showCards(ArrayList<CardItem> items) {
		adapter.setItems(items);
		// Ends the refresh state once the parsed cards are handed to the adapter.
		listView.onRefreshComplete();
	}

	final void showLoadFailed() {
		// On failure the cards already shown stay; only the refresh state ends.
		listView.onRefreshComplete();
	}
}
