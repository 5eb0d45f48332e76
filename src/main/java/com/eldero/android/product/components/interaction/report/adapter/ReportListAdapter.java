/*
 * Renders ReportEntity rows for a list view. The adapter keeps the caller's list by reference, so
 * getCount and getItem reflect whatever the owner adds before calling notifyDataSetChanged.
 * getView inflates a row once and caches its views in a ViewHolder. On each bind it picks one
 * media layout by which URL is non-empty, checking image, then video, then audio, then falling
 * back to text only. It also formats the time, category and reply status. The screen width read in
 * the constructor makes each content image a full-width square.
 */
package com.eldero.android.product.components.interaction.report.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.net.ImageLoader;
import com.eldero.android.platform.view.CircleImageView;
import com.eldero.android.product.components.interaction.report.model.ReportEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ReportListAdapter extends BaseAdapter {

    Activity activity;
    ArrayList items;
    int screenWidth;

    public ReportListAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        loadScreenWidth();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so an id does not follow its item if the list is
        // reordered.
        return i;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.report_list_item, null);
            holder = new ViewHolder();
            holder.headerImage = (CircleImageView) convertView.findViewById(R.id.item_header);
            holder.itemImage = (ImageView) convertView.findViewById(R.id.item_img);
            holder.locationText = (TextView) convertView.findViewById(R.id.item_location);
            holder.contentText = (TextView) convertView.findViewById(R.id.item_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            holder.typeText = (TextView) convertView.findViewById(R.id.item_type);
            holder.replyStatusText = (TextView) convertView.findViewById(R.id.item_isreply);
            holder.audioIcon = (ImageView) convertView.findViewById(R.id.item_content_pic);
            holder.contentImage = (ImageView) convertView.findViewById(R.id.item_content_image);
            // Set only when a row is inflated; recycled rows keep these square, screen-width
            // bounds.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth,screenWidth);
            holder.contentImage.setLayoutParams(params);
            holder.videoImage = (ImageView) convertView.findViewById(R.id.item_video_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportEntity entry = (ReportEntity) items.get(position);
        // 头像url不为空
        CircleImageView headerView = holder.headerImage;
        // Only the empty string counts as missing, so a null URL still goes to ImageLoader. The
        // loader is pointed at itemImage, and the listener then copies the finished bitmap onto
        // the circular header view.
        if (!"".equals(entry.getAvatarUrl())) {
            ImageLoader.display(entry.getAvatarUrl(),holder.itemImage,new ReportAvatarLoadListener(this, headerView));
        } else {
            holder.headerImage.setImageResource(R.drawable.comment_item_headimage);
        }
        // 提问人名称为空时显示游客
        if (TextUtils.isEmpty(entry.getUserName())) {
            holder.locationText.setText("游客");
        } else {
            String userName = entry.getUserName();
            // Names over 20 characters are cut to their first 16 plus "...", so a 25-character
            // name shows as 19 characters; names of 17 to 20 characters are shown whole.
            if(userName.length() > 20) {
                userName = userName.substring(0,16) + "...";
            }
            holder.locationText.setText(userName);
        }
        // Every branch sets the visibility of the content image, audio icon, text and video image,
        // so a recycled row never keeps the layout of the item it showed before.
        if (!"".equals(entry.getImageUrl())) {
            holder.contentImage.setVisibility(View.VISIBLE);
            holder.audioIcon.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            holder.videoImage.setVisibility(View.GONE);
            holder.contentText.setText(entry.getTitle());
            // An image entry that also has audio shows the audio icon alongside its picture.
            if(!"".equals(entry.getAudioUrl())){
                holder.audioIcon.setVisibility(View.VISIBLE);
                holder.audioIcon.setImageResource(R.drawable.report_audio);
            }
            ImageLoader.display(entry.getImageUrl(),holder.contentImage,new ReportImageLoadListener(this));
        } else if (!"".equals(entry.getVideoUrl())){
            holder.contentImage.setVisibility(View.GONE);
            holder.audioIcon.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            holder.videoImage.setVisibility(View.VISIBLE);
            holder.contentText.setText(entry.getTitle());
            holder.videoImage.setImageResource(R.drawable.report_video_big);
        } else if (!"".equals(entry.getAudioUrl())){
            holder.contentImage.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            holder.videoImage.setVisibility(View.GONE);
            holder.audioIcon.setVisibility(View.VISIBLE);
            holder.contentText.setText(entry.getTitle());
            holder.audioIcon.setImageResource(R.drawable.report_audio);
        }else {
            holder.videoImage.setVisibility(View.GONE);
            holder.audioIcon.setVisibility(View.GONE);
            holder.contentImage.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(entry.getTitle());
        }
        String time = entry.getTime();
        // Expects month and day as MM-dd at characters 5 to 9 and HH:mm at 11 to 15, so the string
        // must be at least 16 characters; a shorter or null time throws here. The result is the
        // formatted day followed directly by the clock time.
        holder.timeText.setText(formatDate(time.substring(5, 10))  + time.substring(11, 16));
        if (TextUtils.isEmpty(entry.getType())) {
            holder.typeText.setText("未分类");
        }else{
            holder.typeText.setText(entry.getType());
        }
        // Only the exact strings true and false change this text; any other value leaves the text
        // and colour from the row this view last showed.
        if ("true".equals(entry.getIsReply())) {
            holder.replyStatusText.setTextColor(Color.parseColor("#00D000"));
            holder.replyStatusText.setText("回复");
        } else if ("false".equals(entry.getIsReply())) {
            holder.replyStatusText.setTextColor(Color.parseColor("#D00000"));
            holder.replyStatusText.setText("未回复");
        }
        // New listeners are attached on every bind, so a recycled row's clicks report its current
        // position rather than the one it was created for.
        holder.audioIcon.setOnClickListener(new ReportAudioClickListener(this, position));
        holder.videoImage.setOnClickListener(new ReportVideoClickListener(this, position));
        return convertView;
    }

    @SuppressLint("SimpleDateFormat")
    public String formatDate(String date) {
        String format = "MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date today = new Date();
        String currentDate = sdf.format(today);
        if (date.equals(currentDate)) {
            return "今天";
        } else {
            StringBuffer sBuffer = new StringBuffer(date);
            return sBuffer.replace(2, 3, "月").append("日 ").toString();
        }
    }

    @SuppressWarnings("deprecation")
    private void loadScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    /**
     * Caches one row's views in the row's tag, so getView skips findViewById when a row is reused.
     */
    private class ViewHolder {
        private CircleImageView headerImage;
        private ImageView itemImage;
        private TextView locationText;
        private TextView contentText;
        private TextView timeText;
        private TextView typeText;
        private TextView replyStatusText;
        private ImageView audioIcon;
        private ImageView contentImage;
        private ImageView videoImage;
    }
}
