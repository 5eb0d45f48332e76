/*
 * Handles the send-code tap: when a network is available it shows progress, disables the send
 * button and has the user model request a code for the activity's phone number.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

import com.eldero.android.platform.net.NetworkUtil;

class UserPhoneRegisterSecondClickListener implements View.OnClickListener {

    final UserPhoneRegisterSecond activity;

    UserPhoneRegisterSecondClickListener(UserPhoneRegisterSecond activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a network the tap does nothing.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            activity.progressDialog.show();
            activity.sendCodeButton.setEnabled(false);
            activity.userModel.sendPhoneCode(activity.phoneNumber);// 获取验证码
        }
    }
}
