/*
 * Casts the obj of every message to OrderEntity, whatever its what value. It stores the result in
 * content.orderEntity, where the pay listeners read it, and then has content bind it to the
 * screen.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.sale.data.model.OrderEntity;

//订单相关结果回调
class ShopOrderHandler extends Handler{
final ShopOrderContent content;
ShopOrderHandler(ShopOrderContent content){
	this.content=content;
} 
	@Override
	public void handleMessage(Message msg) {
		content.orderEntity=(OrderEntity) msg.obj;  
		content.bindOrder(content.orderEntity);	
	}

}
