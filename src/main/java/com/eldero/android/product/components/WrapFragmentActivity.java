package com.eldero.android.product.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.infoList.fragment.InfoListFragment;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.io.Serializable;

/**
 * Shows one component in a page of its own: with the extra "baseFrameEntity" the fragment ComponentFactory
 * makes for that entry; else, by the int extra "type", the search (TYPE_SEARCH) or the pushed messages
 * (TYPE_MESSAGES) as a news list. Its back button closes it; the reports, surveys and bus show their own bar instead.
 */
public class WrapFragmentActivity extends FragmentActivity {

	public static final int TYPE_MESSAGES = 7;
	public static final int TYPE_SEARCH = 8;

	/** Opens the entry (an IndexFrameEntity or InfoListEntity) in a page of its own. */
	public static void start(Context context, Serializable entity) {
		Intent intent = new Intent(context, WrapFragmentActivity.class);
		intent.putExtra("baseFrameEntity", entity);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wrap_fragment);
		TextView titleText = (TextView) findViewById(R.id.wrap_title);
		findViewById(R.id.wrap_back).setOnClickListener(new WrapBackListener(this));

		Serializable entity = getIntent().getSerializableExtra("baseFrameEntity");
		Fragment fragment;
		if (entity != null) {
			fragment = ComponentFactory.createFragment(this, entity, getIntent().getStringExtra("from"), "");
			if (entity instanceof IndexFrameEntity) {
				titleText.setText(((IndexFrameEntity) entity).getName());
				String type = ((IndexFrameEntity) entity).getType();
				if (ComponentFactory.TYPE_REPORT.equals(type) || ComponentFactory.TYPE_SURVEY.equals(type)
						|| ComponentFactory.TYPE_BUS.equals(type)) {
					((View) titleText.getParent()).setVisibility(View.GONE);
				}
			} else if (entity instanceof InfoListEntity) {
				InfoListEntity info = (InfoListEntity) entity;
				titleText.setText(info.getInfotitle() != null ? info.getInfotitle() : info.getTitle());
			}
		} else {
			int type = getIntent().getIntExtra("type", 0);
			fragment = new InfoListFragment();
			Bundle args = new Bundle();
			args.putInt(InfoListFragment.ARG_TYPE, type);
			fragment.setArguments(args);
			titleText.setText(type == TYPE_SEARCH ? R.string.news_search : R.string.news_messages);
		}
		if (fragment != null && savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.wrap_container, fragment).commit();
		}
	}
}
