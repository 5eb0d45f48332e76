/*
 * Button handler for the logout confirmation dialog. Confirming clears local subscriptions,
 * removes the stored user and resets the sidebar header to the login prompt; cancelling only
 * closes the dialog.
 */
package com.eldero.android.product.application.control.fragment;

import com.eldero.android.R;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.base.subscribe.model.SubscribeModel;

class LogoutDialogCallback extends MaterialDialog.ButtonCallback {
    final HomeRightFragment owner;

    LogoutDialogCallback(HomeRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
        SubscribeModel subscribeModel = new SubscribeModel(owner.getActivity(), null);
        subscribeModel.clearAll();
        // Reads owner.userInfo, which is non-null here because the dialog is offered only while
        // loggedIn is true, and that is set only when refreshUser found a user.
        owner.userModel.removeUserInfo(owner.userInfo.getType());
        owner.avatarView.setImageResource(R.drawable.product_right_user_avatar);
        owner.nameView.setText("立即登录");
        owner.loggedIn = false;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
