/*
 * Shows the saved offline entries with their download selection, plus a Wi-Fi-only switch and a
 * download-all switch. On create it reads every saved entry from OfflineListDao and gives state
 * "1" to those whose resId matches a task from TaskLoader. It then binds the entries to
 * OfflineResAdapter and wires the back button, both switches and row clicks to separate listener
 * classes. Switch images are redrawn from SharedPreferences on each resume, and the selected
 * entries are saved through the DAO when the back key is pressed.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.independent.offlineDownLoad.adapter.OfflineResAdapter;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineListDao;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;
import com.eldero.android.product.components.independent.offlineDownLoad.util.task.TaskLoader;

import java.util.ArrayList;

public class Offline_Setting extends BaseActivity {
	private RelativeLayout backBtn;
	private TextView titleText;
	private Handler handler;

	private TaskLoader taskLoader;
	private OfflineListDao offlineDao;
	OfflineResAdapter adapter;
	ImageView wifiSwitch;
	ImageView allSwitch;
	Boolean wifiOnly;
	Boolean allDownload;
	SharedPreferences prefs;
	private ListView listView;
	ArrayList<DownloadEntity> items = new ArrayList<DownloadEntity>();
	private ArrayList taskItems = new ArrayList();
	ArrayList selectedItems = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_list);
		initViews();
		initData();
	}

	@Override
	protected void onResume() {
		// prefs is set in initViews during onCreate, which runs before onResume; both keys default
		// to false when absent.
		wifiOnly = prefs.getBoolean("issetting_wifi", false);
		allDownload = prefs.getBoolean("issetting_all", false);
		if (wifiOnly) {
			wifiSwitch.setBackgroundResource(R.drawable.offline_on);
		} else {
			wifiSwitch.setBackgroundResource(R.drawable.offline_off);
		}

		if (allDownload) {
			allSwitch.setBackgroundResource(R.drawable.offline_on);
		} else {
			allSwitch.setBackgroundResource(R.drawable.offline_off);
		}
		super.onResume();
	}

	private void initViews() {
		Offline_MyList.fromSetting = true;
		prefs = getSharedPreferences("Weimenhui", MODE_PRIVATE);
		wifiSwitch = (ImageView) findViewById(R.id.setting_wifi);
		allSwitch = (ImageView) findViewById(R.id.open_img);
		backBtn = (RelativeLayout) findViewById(R.id.top_back_btn);
		titleText = (TextView) findViewById(R.id.top_title_txt);
		listView = (ListView) findViewById(R.id.list);
		titleText.setText("\u4e0b\u8f7d\u8bbe\u7f6e");

	}

	protected void initData() {
		handler = new OfflineSettingHandler(this);
		offlineDao = new OfflineListDao(this);
		items = offlineDao.queryAllList();

		taskLoader = new TaskLoader(this, handler);

		taskItems = taskLoader.loadTasks();

		// Mark every entry that already has a download task as selected
		for (int i = 0; i < items.size(); i++) {
			// The nested scan compares resIds, items times tasks; an entry matching any task gets
			// state "1", and entries with no match keep the state the DAO returned.
			for (int j = 0; j < taskItems.size(); j++) {
				if (((DownloadEntity) taskItems.get(j)).getResId().equals(
						items.get(i).getResId())) {
					items.get(i).setState("1");
				}
			}
		}

		adapter = new OfflineResAdapter(items, this);
		listView.setAdapter(adapter);
		backBtn.setOnClickListener(new SettingSaveClickListener(this));
		allSwitch.setOnClickListener(new AllToggleListener(this));
		wifiSwitch.setOnClickListener(new WifiToggleListener(this));
		listView.setOnItemClickListener(itemClickListener);
		// Runs last because it notifies the adapter, which must already be built and attached.
		refreshSwitchState();
	}

	private AdapterView.OnItemClickListener itemClickListener = new SettingItemClickListener(
			this);

	/**
	 * Notifies the adapter, appends every entry in state "1" to selectedItems, then turns the all
	 * switch off when none are selected and on when all are; for a partial selection such as 2 of
	 * 5 the switch image is left as it was.
	 */
	private void refreshSwitchState() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		for (int i = 0; i < items.size(); i++) {
			if ((!"1".equals(items.get(i).getState()))) {
				continue;
			} else {
				selectedItems.add(items.get(i));
			}
		}
		if (selectedItems == null || selectedItems.size() == 0) {
			allSwitch.setBackgroundResource(R.drawable.offline_off);
		} else if (selectedItems.size() == items.size()) {
			allSwitch.setBackgroundResource(R.drawable.offline_on);
		}
	}

	/**
	 * Saves the selected entries when leaving with the back key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The selection is written through a new OfflineListDao before finish, and the exit uses
		// the activity_out animation with no enter animation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new OfflineListDao(this).saveSelectList(selectedItems);
			finish();
			overridePendingTransition(0, R.anim.activity_out);
		}
		return false;
	}
}
