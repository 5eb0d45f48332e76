/*
 * Confirms the delete-all dialog: every button this listener is attached to calls deleteAll on the
 * owning Offline_MyList, whichever button was pressed.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.DialogInterface;

/**
 * 全部删除confirm
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {
    final Offline_MyList list;
    DialogConfirmListener(Offline_MyList list) {
        this.list = list;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        list.deleteAll();
    }
}
