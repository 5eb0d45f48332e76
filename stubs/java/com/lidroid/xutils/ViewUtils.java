/*
 * Small stand-in for the xUtils library (com.lidroid.xutils), which no registry serves.
 * Only the view injection the app calls: @ContentView on an activity, @ViewInject on fields.
 */
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

	/** Sets the layout named by the class's @ContentView, if any, then fills its @ViewInject fields. */
	public static void inject(Activity activity) {
		ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
		if (contentView != null) {
			activity.setContentView(contentView.value());
		}
		inject(activity, activity.getWindow().getDecorView());
	}

	/** Fills each @ViewInject field of the handler (and of its app superclasses) from the view. */
	public static void inject(Object handler, View view) {
		for (Class<?> type = handler.getClass(); type != null && !type.getName().startsWith("android.")
				&& type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(handler, view.findViewById(inject.value()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
