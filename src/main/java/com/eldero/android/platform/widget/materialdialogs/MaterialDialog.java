/*
 * Builds a simple alert dialog entirely in code. Builder collects the texts, fonts, a positive
 * colour and a ButtonCallback, and its show() constructs and displays the dialog in one step. The
 * constructor lays out a white vertical column of title, message and an end-aligned button row. It
 * wires each button to a ButtonClickListener that forwards the press to the callback together with
 * the dialog, so the callback can dismiss it.
 */
package com.eldero.android.platform.widget.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog with a title, a message and a negative and a positive button, built in code.
 * Each button reports to the ButtonCallback; the callback dismisses the dialog itself.
 */
public class MaterialDialog extends Dialog {

	MaterialDialog(Builder builder) {
		super(builder.context);
		// requestWindowFeature must run before setContentView, which comes last; it drops the
		// platform title bar because the title is drawn as a TextView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Context context = builder.context;
		// This is 24 dp in pixels, e.g. 72 at density 3.0; the bottom padding and the button
		// padding use half of it.
		int pad = (int) (24 * context.getResources().getDisplayMetrics().density);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad / 2);
		root.setBackgroundColor(Color.WHITE);

		TextView title = new TextView(context);
		title.setText(builder.title);
		title.setTextSize(20);
		title.setTextColor(Color.BLACK);
		title.setTypeface(builder.titleFont);
		root.addView(title);

		TextView content = new TextView(context);
		content.setText(builder.content);
		content.setTextSize(16);
		content.setTextColor(Color.DKGRAY);
		content.setTypeface(builder.contentFont);
		content.setPadding(0, pad / 2, 0, pad / 2);
		root.addView(content);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setGravity(Gravity.END);
		// Negative is added first, so it sits before the positive button at the end of the row.
		buttons.addView(button(context, builder.negativeText, Color.DKGRAY, pad,
				new ButtonClickListener(this, builder.callback, false)));
		buttons.addView(button(context, builder.positiveText, builder.positiveColor, pad,
				new ButtonClickListener(this, builder.callback, true)));
		root.addView(buttons);
		setContentView(root);
	}

	private static TextView button(Context context, CharSequence text, int color, int pad,
			View.OnClickListener listener) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextSize(16);
		// The negative button passes DKGRAY, and the positive button passes Builder.positiveColor,
		// which defaults to black.
		button.setTextColor(color);
		button.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
		button.setOnClickListener(listener);
		return button;
	}

	/** Receives the button presses of a MaterialDialog. */
	public abstract static class ButtonCallback {

		public void onPositive(MaterialDialog dialog) {
		}

		public void onNegative(MaterialDialog dialog) {
		}
	}

	public static class Builder {
		/**
		 * The MaterialDialog constructor reads these fields when show runs, so changing them after
		 * show does not alter that dialog.
		 */
		final Context context;
		CharSequence title;
		CharSequence content;
		CharSequence positiveText;
		CharSequence negativeText;
		int positiveColor = Color.BLACK;
		Typeface titleFont;
		Typeface contentFont;
		ButtonCallback callback;

		public Builder(Context context) {
			this.context = context;
		}

		/** Only Theme.LIGHT exists, which is what the dialog draws. */
		public Builder theme(Theme theme) {
			return this;
		}

		public Builder title(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder content(CharSequence content) {
			this.content = content;
			return this;
		}

		public Builder typeface(Typeface titleFont, Typeface contentFont) {
			this.titleFont = titleFont;
			this.contentFont = contentFont;
			return this;
		}

		public Builder positiveText(int textRes) {
			// Resolved at once with getText, so styled string resources keep their spans.
			this.positiveText = context.getText(textRes);
			return this;
		}

		public Builder negativeText(int textRes) {
			this.negativeText = context.getText(textRes);
			return this;
		}

		public Builder positiveColor(int color) {
			this.positiveColor = color;
			return this;
		}

		public Builder callback(ButtonCallback callback) {
			this.callback = callback;
			return this;
		}

		/**
		 * Each call builds and shows a new dialog from the current settings.
		 */
		public MaterialDialog show() {
			MaterialDialog dialog = new MaterialDialog(this);
			dialog.show();
			return dialog;
		}
	}

	static class ButtonClickListener implements View.OnClickListener {
		final MaterialDialog dialog;
		final ButtonCallback callback;
		final boolean positive;

		ButtonClickListener(MaterialDialog dialog, ButtonCallback callback, boolean positive) {
			this.dialog = dialog;
			this.callback = callback;
			this.positive = positive;
		}

		@Override
		public void onClick(View v) {
			if (positive) {
				// A callback must be set before any button is pressed; the dialog stays open
				// unless the callback dismisses it.
				callback.onPositive(dialog);
			} else {
				callback.onNegative(dialog);
			}
		}
	}
}
