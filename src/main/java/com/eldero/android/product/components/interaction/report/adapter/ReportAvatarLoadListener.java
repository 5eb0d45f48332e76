/*
 * Image-loading callback that puts the finished bitmap on the ImageView given at construction, not
 * on the view the loader drew into; ReportListAdapter uses it to move a loaded avatar onto the
 * row's circular header view.
 */
package com.eldero.android.product.components.interaction.report.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ReportAvatarLoadListener extends SimpleImageLoadingListener {
    final ReportListAdapter adapter;
    final ImageView imageView;

    ReportAvatarLoadListener(ReportListAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        imageView.setImageBitmap(loadedImage);
    }
    
}
