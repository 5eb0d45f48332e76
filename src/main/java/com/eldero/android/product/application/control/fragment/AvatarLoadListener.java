/*
 * Image-loading callback that shows the loaded bitmap in the right-side fragment's avatarView,
 * whichever view the load targeted.
 */
package com.eldero.android.product.application.control.fragment;

import android.graphics.Bitmap;
import android.view.View;

class AvatarLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final HomeRightFragment owner;

    AvatarLoadListener(HomeRightFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // A null bitmap leaves the placeholder avatar already set by refreshUser in place.
        if (loadedImage != null) {
            owner.avatarView.setImageBitmap(loadedImage);
        }
    }
}
