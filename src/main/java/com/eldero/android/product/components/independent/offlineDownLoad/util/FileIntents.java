/*
 * Builds ACTION_VIEW intents that open a local file under a fixed MIME type per document kind. All
 * of them go through view, which adds FLAG_ACTIVITY_NEW_TASK so the intent can be started from a
 * non-activity context, and points the data at a file URI.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Intents that open a downloaded document in an app that views its kind.
 */
public class FileIntents {

	public static Intent excelIntent(File file) {
		return view(file, "application/vnd.ms-excel");
	}

	public static Intent wordIntent(File file) {
		return view(file, "application/msword");
	}

	public static Intent pptIntent(File file) {
		return view(file, "application/vnd.ms-powerpoint");
	}

	public static Intent pdfIntent(File file) {
		return view(file, "application/pdf");
	}

	/**
	 * Every video is typed as mp4, whatever its real format.
	 */
	public static Intent videoIntent(File file) {
		return view(file, "video/mp4");
	}

	private static Intent view(File file, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type);
		return intent;
	}
}
