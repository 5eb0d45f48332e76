/*
 * Handles a click in the payment confirmation dialog of a ShopOrderContent according to the tag it
 * was built with: "topaynowdlg" pays with the order info already held in content.unusedId,
 * "topaylatterdld" opens ShopOrderList and closes the order screen, and every tag then dismisses
 * content.dialog.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.content.Intent;
import android.view.View;

//支付确认对话框监听
class PayDialogClickListener implements View.OnClickListener {
    final ShopOrderContent content;
    final String tag;
    PayDialogClickListener(ShopOrderContent content,String tag){
    	this.content=content;
    	this.tag=tag;
    }
	public void onClick(View view) {
	    if("topaynowdlg".equals(tag))
         {
     		   // PayNowClickListener sets payHelper and unusedId before it shows the "topaynowdlg"
     		   // dialog, so both are ready by the time this runs.
     		   content.payHelper.startPay(content.unusedId);
         }
     	   else if("topaylatterdld".equals(tag))
     	   {
     		   Intent intent=new Intent(content,ShopOrderList.class);
     		   intent.putExtra("ordertype", 0+"");
     		   intent.putExtra("username", content.userId);
     		   content.startActivity(intent);
     		   content.finish();    		   
     	    }
   	   
   	   content.dialog.dismiss();
	}
}
