/*
 * Receives payment outcomes on the main thread for ShopOrderContent. A message with what 456
 * carries the Alipay result status. On success it calls saleApi.confirmPay with userId, orderId
 * and the amount in tempText, giving content.payHandler as the target for the reply; every other
 * status only shows a toast. A message with what 123 carries the server's confirmation text:
 * "success" shows a toast and closes the screen, and anything else shows a failure toast.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.eldero.android.R;

//支付结果回调
class PayResultHandler extends Handler{
final ShopOrderContent content;
PayResultHandler(ShopOrderContent content){
	this.content=content;
} 

	@Override
	public void handleMessage(Message msg) {
		if(msg.what==456)
		{
			//支付结果
			// 支付宝通知结果
			String resultStatus = (String) msg.obj;
			Log.i("fpp123", "====resultStatus====" + resultStatus);
			// 判断resultStatus 为9000则代表支付成功
			if ("9000".equals(resultStatus.trim())) { // 支付成功
	            // tempText was set by PayNowClickListener, so the amount confirmed is whichever
	            // total was used to build the order info.
	            content.saleApi.confirmPay(content.payHandler, content.userId,content.orderId, content.tempText);
			} else {
				// 判断resultStatus 为非9000则代表可能支付失败
				if ("6001".equals(resultStatus.trim())) {
					// 6001代表用户中途取消
					Toast.makeText(content, content.getString(R.string.shop_tishi_paycancle), 0).show();
				} else if ("6002".equals(resultStatus.trim())) {
					// 6002代表网络中断
					Toast.makeText(content, content.getString(R.string.bad_net), 0).show();
				} else if ("8000".equals(resultStatus.trim())) {
					// 8000代表请到订单中心查看支付结果
					Toast.makeText(content, content.getString(R.string.shop_tishi_pay1), 0).show();
				} else {
					// 其他情况视为支付失败
					Toast.makeText(content, content.getString(R.string.shop_tishi_payfail), 0).show();
				}
			}
			
		}
		else if(msg.what==123)
		{
			//处理结果为success时支付成功
			String signCheck=(String) msg.obj;	
			Log.i("fpp123", "resultt============"+signCheck);
			if("success".equals(signCheck.trim()))
			{
				Toast.makeText(content, content.getString(R.string.shop_tishi_paysuccess), 0).show();
				content.finish();
			}
			else
			{
				Toast.makeText(content, content.getString(R.string.shop_tishi_payfail), 0).show();
			}
		}
	}

}
