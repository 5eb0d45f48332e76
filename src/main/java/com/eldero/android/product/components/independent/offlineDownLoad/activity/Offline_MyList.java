/*
 * Download screen. onCreate shows the chosen channels from TaskLoader and asks offlinelist.do for
 * the downloadable ones. Download starts a 100 ms DownloadScheduleTask timer that posts to
 * OfflineListHandler; canStartNext and currentIndex mark when the next channel may start and which
 * one it is. Each channel runs in an OfflineDownloadTask that reports progress and results as
 * handler codes, and downloadNext either allows the next channel or ends the run with 999. Delete
 * all runs DeleteAllTask on a Timer and gets 100 back. The package-visible fields below are shared
 * by the handler and the tasks.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.net.AppConstants;
import com.eldero.android.platform.net.FileUtil;
import com.eldero.android.platform.net.http.HttpRequest;
import com.eldero.android.platform.view.ToastHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.adapter.OfflineListAdapter;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineInfoDao;
import com.eldero.android.product.components.independent.offlineDownLoad.database.OfflineListDao;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.DownloadEntity;
import com.eldero.android.product.components.independent.offlineDownLoad.util.entity.OfflineInfo;
import com.eldero.android.product.components.independent.offlineDownLoad.util.task.TaskLoader;
import com.eldero.android.product.config.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Timer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 离线下载: the channels chosen for download (Offline_Setting chooses them among those of offlinelist.do).
 * Download fetches each one's package (offlinedownload.do, a zip with a folder per article: json.txt and its
 * pictures), unpacks it under rootPath ("res" + id) and records its articles; a downloaded channel opens its
 * articles. Delete all removes them again.
 */
public class Offline_MyList extends BaseActivity implements View.OnClickListener {
	/** Set by Offline_Setting, so the chosen list is read again on return. */
	static boolean fromSetting;

	ListView listView;
	View popupView;
	View loadingLayout;
	View loadingBar;
	ProgressBar progressBar;
	TextView percentView;
	TextView statusText;
	TextView countText;
	OfflineListAdapter adapter;
	OfflineListDao offlineDao;
	OfflineListHandler handler;
	ArrayList<DownloadEntity> entityList = new ArrayList<DownloadEntity>();
	ArrayList selectedList;
	boolean isDownloaded;
	/**
	 * Set by startDownload; while it is true, another tap on Download does nothing.
	 */
	boolean isBusy;
	/**
	 * True between onPause and onResume.
	 */
	boolean isPaused;
	boolean loading;
	/**
	 * Set true when the next channel may begin: startDownload sets it for the first channel and
	 * downloadNext for each later one.
	 */
	boolean canStartNext;
	/**
	 * Index in entityList of the next channel; downloadNext compares it with the list size, so it
	 * must be advanced past a finished channel before downloadNext is called.
	 */
	int currentIndex;
	/**
	 * Bytes of the current package written so far, updated on the download thread before each 101
	 * message.
	 */
	int downloadedSize;
	/**
	 * Content-Length of the current package, or -1 when the server sends none.
	 */
	long totalSize;
	String percentValue;
	String finishDate;
	int pendingCount;
	ProgressDialog dialog;
	Timer refreshTimer;
	Timer scheduleTimer;
	OfflineDownloadTask downloadTask;
	private TaskLoader taskLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_mylist);
		listView = (ListView) findViewById(R.id.offline_list);
		popupView = findViewById(R.id.offline_popup);
		loadingLayout = findViewById(R.id.offline_loading);
		loadingBar = findViewById(R.id.offline_loading_bar);
		progressBar = (ProgressBar) findViewById(R.id.offline_progress);
		percentView = (TextView) findViewById(R.id.offline_percent);
		statusText = (TextView) findViewById(R.id.offline_status);
		countText = (TextView) findViewById(R.id.offline_count);
		handler = new OfflineListHandler(this);
		offlineDao = new OfflineListDao(this);
		taskLoader = new TaskLoader(this, handler);
		adapter = new OfflineListAdapter(entityList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OfflineItemClickListener(this));
		listView.setOnTouchListener(new HideOnTouchListener(this));
		findViewById(R.id.offline_back).setOnClickListener(this);
		findViewById(R.id.offline_menu).setOnClickListener(this);
		findViewById(R.id.offline_setting).setOnClickListener(this);
		findViewById(R.id.offline_download).setOnClickListener(this);
		findViewById(R.id.offline_delete).setOnClickListener(this);
		updateList();
		// The callback saves the downloadable channels for Offline_Setting; it does not change
		// entityList.
		HttpRequest.get(UrlBuilder.getInstance().buildOfflineListUrl(), 0, new OfflineListCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		isPaused = false;
		// The flag is cleared before reloading, so only the first resume after a visit to
		// Offline_Setting reloads the list.
		if (fromSetting) {
			fromSetting = false;
			updateList();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		isPaused = true;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.offline_back) {
			finish();
		} else if (v.getId() == R.id.offline_menu) {
			// Toggles the menu popup; the setting, download and delete actions hide it again.
			popupView.setVisibility(popupView.isShown() ? View.GONE : View.VISIBLE);
		} else if (v.getId() == R.id.offline_setting) {
			popupView.setVisibility(View.GONE);
			startActivity(new Intent(this, Offline_Setting.class));
		} else if (v.getId() == R.id.offline_download) {
			startDownload();
		} else if (v.getId() == R.id.offline_delete) {
			// Nothing is deleted unless the positive button is pressed; the negative one only
			// closes the dialog.
			new AlertDialog.Builder(this).setMessage("确定删除全部离线内容？")
					.setPositiveButton("确定", new DialogConfirmListener(this)).setNegativeButton("取消", null).show();
		}
	}

	/** Shows the chosen channels. */
	void updateList() {
		entityList.clear();
		// Cleared first, so repeated calls replace the rows instead of duplicating them.
		entityList.addAll(taskLoader.loadTasks());
		adapter.notifyDataSetChanged();
	}

	/** Downloads the chosen channels one after another (DownloadScheduleTask), unless one is running. */
	private void startDownload() {
		popupView.setVisibility(View.GONE);
		// The popup is already hidden, so a running download or an empty list leaves the button
		// with no other effect.
		if (isBusy || entityList.size() == 0) {
			return;
		}
		NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// When the issetting_wifi preference is true, no active network or a non-Wi-Fi one stops
		// here; when it is false, any network is accepted.
		if (getSharedPreferences("Weimenhui", MODE_PRIVATE).getBoolean("issetting_wifi", false)
				&& (network == null || network.getType() != ConnectivityManager.TYPE_WIFI)) {
			ToastHelper.getInstance().show("当前不是Wi-Fi网络，未开始下载", this);
			return;
		}
		isBusy = true;
		loading = true;
		loadingLayout.setVisibility(View.VISIBLE);
		loadingBar.setVisibility(View.VISIBLE);
		// Reset on every run, so each run starts again from the first chosen channel.
		currentIndex = 0;
		canStartNext = true;
		scheduleTimer = new Timer();
		// Fires at once and then every 100 ms on the timer's thread until scheduleTimer is
		// cancelled.
		scheduleTimer.schedule(new DownloadScheduleTask(handler), 0, 100);
	}

	/** After a channel: lets the next one start, or ends the run (999) when none is left. */
	void downloadNext() {
		// With three channels, after the first finishes currentIndex 1 < 3 allows the next; after
		// the third, 3 < 3 is false and 999 ends the run.
		if (currentIndex < entityList.size()) {
			canStartNext = true;
		} else {
			handler.sendEmptyMessage(999);
		}
	}

	/** Removes the downloaded files and records (DeleteAllTask), then shows the list again (100). */
	void deleteAll() {
		dialog = ProgressDialog.show(this, null, "正在删除…");
		pendingCount = 1;
		refreshTimer = new Timer();
		// A delay of 0 with no period runs the task once, immediately, on the timer's own thread.
		refreshTimer.schedule(new DeleteAllTask(this), 0);
	}

	/**
	 * Downloads a channel's package with its progress (101), unpacks it (301; 302 when it is no zip) and
	 * records its articles; then tells the handler: 202 done, 0 failed to download. A failure ends the run (999).
	 */
	class OfflineDownloadTask extends AsyncTask<Void, Void, Integer> {
		/**
		 * The outer activity, kept so record can pass it as the Context for OfflineInfoDao.
		 */
		final Offline_MyList list = Offline_MyList.this;
		final DownloadEntity entity;
		final TaskStateHandler stateHandler;

		OfflineDownloadTask(DownloadEntity entity) {
			this.entity = entity;
			// Bound to the main looper, so its messages, such as 111 at the start of a download,
			// are handled on the UI thread even though download runs in the background.
			stateHandler = new TaskStateHandler(this, Looper.getMainLooper(), Offline_MyList.this);
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// The zip goes under OFFLINE_DIR and the unpacked files under rootPath; the zip is
			// deleted after unpacking, whether or not unpacking succeeds.
			File zip = new File(AppConstants.OFFLINE_DIR, entity.getResId() + ".zip");
			String dir = AppConstants.rootPath + "res" + entity.getResId() + "/";
			try {
				download(zip);
			} catch (IOException e) {
				// A failed download returns before unpacking, so nothing is recorded;
				// onPostExecute sends 0 and then 999.
				return 0;
			}
			try {
				unzip(zip, dir);
			} catch (IOException e) {
				// Returning inside try still runs finally, so the zip is deleted on this path too.
				return 302;
			} finally {
				zip.delete();
			}
			// Sent from the background thread; the message is handled on the handler's own looper.
			handler.sendEmptyMessage(301);
			// Articles are read from dir + id, so the package must hold a top folder named after
			// the channel id. For example, id 12 gives rootPath + "res12/12/" with one folder per
			// article.
			record(new File(dir + entity.getResId()));
			return 202;
		}

		@Override
		protected void onPostExecute(Integer what) {
			// Runs on the main thread. 202 is posted alone, leaving the next step to the handler,
			// while 0 and 302 are each followed by 999.
			handler.sendEmptyMessage(what);
			if (what != 202) {
				handler.sendEmptyMessage(999);
			}
		}

		private void download(File zip) throws IOException {
			HttpURLConnection conn = (HttpURLConnection) new URL(UrlBuilder.getInstance()
					.buildOfflineDownloadUrl(entity.getResId())).openConnection();
			try {
				// A non-200 status becomes an IOException, so doInBackground reports it as 0, like
				// a network failure.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + conn.getResponseCode());
				}
				// Set before streaming so the size is known from the first 101 on;
				// getContentLength gives -1 when the length is unknown.
				totalSize = conn.getContentLength();
				downloadedSize = 0;
				// 111 goes to this task's own handler, while 101 goes to the activity's handler.
				stateHandler.sendEmptyMessage(111);
				// FileOutputStream cannot create a file whose parent folder is missing, so
				// OFFLINE_DIR is made first.
				zip.getParentFile().mkdirs();
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(zip);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						downloadedSize += n;
						// One message per read of up to 8192 bytes, so a large package posts many
						// progress messages.
						handler.sendEmptyMessage(101);
					}
				} finally {
					// Closed in finally, so a failed read or write still releases both the file
					// and the stream.
					out.close();
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		}

		private void unzip(File zip, String dir) throws IOException {
			ZipFile file = new ZipFile(zip);
			try {
				Enumeration<? extends ZipEntry> entries = file.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					// Entry names are used as relative paths under dir, so the zip's folder layout
					// is recreated there.
					File target = new File(dir, entry.getName());
					if (entry.isDirectory()) {
						target.mkdirs();
						continue;
					}
					// Parents are made for file entries too, because a zip need not list its
					// folders as separate entries.
					target.getParentFile().mkdirs();
					InputStream in = file.getInputStream(entry);
					OutputStream out = new FileOutputStream(target);
					try {
						byte[] buffer = new byte[8192];
						int n;
						while ((n = in.read(buffer)) != -1) {
							out.write(buffer, 0, n);
						}
					} finally {
						out.close();
						in.close();
					}
				}
			} finally {
				file.close();
			}
		}

		/** Each article folder's json.txt ({"id", "infotitle", "imageurl", "source", "time", "topid", "orderid"}). */
		private void record(File channelDir) {
			// listFiles gives null when the folder is missing or unreadable; the loop condition
			// then skips everything and nothing is recorded.
			File[] folders = channelDir.listFiles();
			OfflineInfoDao dao = new OfflineInfoDao(list);
			for (int i = 0; folders != null && i < folders.length; i++) {
				// A null result means there is no text to read, and that folder is skipped.
				String json = new FileUtil().readText(folders[i] + "/json.txt");
				if (json == null) {
					continue;
				}
				try {
					JSONObject article = new JSONObject(json);
					OfflineInfo info = new OfflineInfo();
					info.setInfoId(article.getString("id"));
					// The channel id is stored as an int, so it must be a decimal integer string.
					info.setResourceId(Integer.parseInt(entity.getResId()));
					info.setTitle(article.getString("infotitle"));
					info.setPic(article.getString("imageurl"));
					info.setSource(article.getString("source"));
					info.setTime(article.getString("time"));
					info.setTopId(article.getString("topid"));
					info.setOrderId(article.getString("orderid"));
					// When insert reports false, the article is updated instead, so downloading a
					// channel again overwrites the stored fields.
					if (!dao.insert(info)) {
						dao.update(info);
					}
				} catch (JSONException e) {
					// an article that cannot be read is left out
				}
			}
		}
	}
}
