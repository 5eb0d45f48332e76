/*
 * Handler that takes the goods loaded through SaleApi, keeps them on the ShopContent activity and
 * binds them to its views; messages with any other what code are ignored.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.sale.model.GoodsEntity;
import com.eldero.android.product.components.independent.sale.model.service.SaleApi;

/**
 * Shows the goods once they are loaded.
 */
class ContentHandler extends Handler {

	final ShopContent content;

	ContentHandler(ShopContent content) {
		this.content = content;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SaleApi.MSG_GOODS) {
			// Stored before binding so that later actions, such as PayClickListener passing
			// "entity" to ShopSubmit, use this same entity.
			content.goodsEntity = (GoodsEntity) msg.obj;
			content.bindGoods(content.goodsEntity);
		}
	}
}
