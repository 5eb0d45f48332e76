/*
 * Starts an Alipay payment for the order shown in ShopOrderContent, but only when the network is
 * available. It compares the price computed on the device (quantity times unitPrice, formatted
 * with priceFormat) with the order's stored total. If they match, it builds the order info and
 * pays at once. Otherwise it builds the order info with the device total and shows the
 * "topaynowdlg" dialog, whose PayDialogClickListener starts the payment. The AlipayManager reports
 * results to content.payHandler.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.util.Log;
import android.view.View;

import com.eldero.android.platform.net.NetworkUtil;
import com.eldero.android.product.components.independent.sale.alipay.AlipayManager;

//立即支付
class PayNowClickListener implements View.OnClickListener{
    final ShopOrderContent content;
	PayNowClickListener(ShopOrderContent content){
		this.content=content;
	}
	public void onClick(View view){
		   if(NetworkUtil.isNetworkAvailable(content))
	         {
	        	 
	        	 //check网络情况        	
	        	 Log.i("fpp123", "btn_paynow");
             	String subject =content.orderEntity.getTitle();
            	String body = content.orderEntity.getSubtitle();
            	if("".equals(body))
            	{
            		body="暂无";
            	}
            	// tempText holds the amount that PayResultHandler later sends to confirmPay, so it
            	// must always equal the total that was actually charged.
            	content.tempText=content.orderEntity.getTotalPrice();
            	content.orderEntity.getOrderId();
            	content.orderEntity.getCreateTime();
            	content.orderEntity.getUserName();
            	 content.payHelper=new AlipayManager(content,content.payHandler);
            		 // Both sides are parsed to float before comparing, so text that differs only
            		 // in form, such as "19.0" against "19", still counts as a match.
            		 if(Float.parseFloat(content.priceFormat.format(content.quantity*content.unitPrice))==Float.parseFloat(content.orderEntity.getTotalPrice()))
            		 {
            			 Log.i("fpp123", "价格一致");
            			 content.unusedId = content.payHelper.buildOrderInfo(subject, body, content.tempText);
            			 content.payHelper.startPay(content.unusedId);
            		 }
            		 else
            		 {
            			 Log.i("fpp123", "价格不一致");
            			 // On a mismatch the device total is charged instead of the stored total;
            			 // concatenating a float gives text such as "19.0".
            			 content.tempText=""+content.quantity*content.unitPrice;
            			 content.unusedId = content.payHelper.buildOrderInfo(subject, body, content.tempText);
            			 content.showDialog("topaynowdlg");
            		 }
	              
	         }
	        	
	}
}
