/*
 * Keeps the photo viewer's position, page counter and captions in step with the gallery page the
 * user swipes to.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import com.eldero.android.platform.widget.photoView.galleryWidget.GalleryWidget;
import com.eldero.android.product.components.base.model.item.ListItem;

/**
 * 滑动监听
 */
class PhotoPageChangeListener implements GalleryWidget.GalleryPageListener {
    final Offline_Photo photo;

    PhotoPageChangeListener(Offline_Photo photo) {
        this.photo = photo;
    }

    @Override
    public void onPageSelected(int position) {
        photo.currentPosition = position;
        // The position is zero-based, so the first of five photos shows "1/5".
        photo.pageIndicator.setText((photo.currentPosition+1)+"/"+photo.photos.size());
        // Captions come from items, cast to ListItem, at the photo's index; when items is null or
        // empty the previous captions stay.
        if(photo.items!=null && photo.items.size()>0){
            photo.titleText.setText(((ListItem) photo.items.get(photo.currentPosition)).getTitle());
            photo.subtitleText.setText(((ListItem)photo.items.get(photo.currentPosition)).getSubtitle());
        }
    }

}
