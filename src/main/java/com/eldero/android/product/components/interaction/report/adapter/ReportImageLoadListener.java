/*
 * Image-loading callback that sets the finished bitmap on the view the loader reports, which the
 * cast requires to be an ImageView; ReportListAdapter uses it for each row's content picture.
 */
package com.eldero.android.product.components.interaction.report.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ReportImageLoadListener extends SimpleImageLoadingListener  {
    final ReportListAdapter adapter;

    ReportImageLoadListener(ReportListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        ImageView imageView = (ImageView) view;
        imageView.setImageBitmap(loadedImage);
    }
    
}
