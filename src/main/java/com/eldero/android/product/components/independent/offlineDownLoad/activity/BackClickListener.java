/*
 * Closes the info list screen on click by calling finish on the activity passed to the
 * constructor.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

class BackClickListener
  implements android.view.View.OnClickListener
{
  BackClickListener(Offline_Infolist offline_infolist)
  {
   infolist=offline_infolist;
  }

  @Override
  public void onClick(View view)
  {
    infolist.finish();
  }

  final Offline_Infolist infolist;
}
