/*
 * Opens one offline entry in the single-content screen when a list row is tapped. It records the
 * tapped index on the list activity and reads that entry's json.txt from local storage. A toast is
 * shown instead of opening when that file reads as null or empty, or when the entry or the
 * category id is absent. The chosen entry and category id travel in the Intent, and the screen is
 * started for result with request code 303.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.FileUtil;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.OfflineInfo;

import java.io.Serializable;

class ItemClickListener
  implements AdapterView.OnItemClickListener
{
  ItemClickListener(Offline_Infolist offline_infolist)
  {
   infolist = offline_infolist;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // List positions are shifted by the header row
    infolist.clickedPosition = position - 1;
    Intent intent = new Intent();
    intent.putExtra("listEntity", (Serializable)infolist.infoList.get(infolist.clickedPosition));
    intent.putExtra("cateid", infolist.cateId);
    // The path is rootPath + "res" + cateId + "/" + cateId + "/info" + infoId + "/json.txt"; for
    // cateId 7 and infoId 12 that is rootPath followed by res7/7/info12/json.txt.
    String jsonuUrl = AppConstants.rootPath + "res" + infolist.cateId + "/" + infolist.cateId + "/info" + ((OfflineInfo)infolist.infoList.get(infolist.clickedPosition)).getInfoId() + "/json.txt";
    String jsonString = new FileUtil().readText(jsonuUrl);
    if(jsonString == null || "".equals(jsonString))
    {
      Log.i("fpp123", "json is null");
      ToastHelper.getInstance().show("\u6587\u4ef6\u5df2\u5220\u9664\uff01", infolist.getApplicationContext());
      return;
    }
    if(infolist.infoList == null)
      ToastHelper.getInstance().show("\u6587\u4ef6\u5df2\u5220\u9664\uff01", infolist.getApplicationContext());
     else
    {
      if(infolist.infoList.get(infolist.clickedPosition) == null)
      {
        ToastHelper.getInstance().show("\u6587\u4ef6\u5df2\u5220\u9664\uff01", infolist.getApplicationContext());
        return;
      }
      if(infolist.cateId == null || "".equals(infolist.cateId))
        ToastHelper.getInstance().show("\u6587\u4ef6\u5df2\u5220\u9664\uff01", infolist.getApplicationContext());
       else
      {
        intent.setClass(infolist, Offline_SingleContent.class);
        infolist.startActivityForResult(intent, 303);
      }
    }
  }

  final Offline_Infolist infolist;
}
