/*
 * Opens ShopContent for a tapped product, passing its id as "gid". It starts the screen for result
 * with request code 3 from the hosting activity, so the result goes to the activity rather than to
 * this fragment.
 */
package com.eldero.android.product.components.independent.sale.control.classify;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.sale.control.activity.ShopContent;
import com.eldero.android.product.components.independent.sale.data.model.ShopEntity;

class ShopItemClickListener implements AdapterView.OnItemClickListener{
	final ShopListFragment owner;
	ShopItemClickListener(ShopListFragment owner){
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {	

		   Intent intent=new Intent();
		   intent.setClass(owner.getActivity(), ShopContent.class);
		   // Position is shifted down by one to index owner.items, so position 1 reads items[0].
		   intent.putExtra("gid", ((ShopEntity)owner.items.get(position-1)).getId());
		   owner.getActivity().startActivityForResult(intent, 3);
		   
	}

}
