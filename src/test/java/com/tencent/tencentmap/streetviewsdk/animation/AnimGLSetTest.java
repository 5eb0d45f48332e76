/*
 * Checks that an AnimGLSet runs its child animations one after another on a shared clock, summing
 * their durations and giving each child a time measured from its own start. It also checks when
 * the set reports itself finished.
 */
package com.tencent.tencentmap.streetviewsdk.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Only Robolectric's clock is needed, not the app's start-up.
@Config(application = Application.class)
public class AnimGLSetTest {

	/**
	 * Child is an inner class, so every child in a test appends its draws to this list.
	 */
	private final List<String> drawn = new ArrayList<String>();

	@Test
	public void playsChildrenOneAfterAnother() {
		AnimGLSet set = new AnimGLSet(new Child("a", 200), new Child("b", 300));
		assertEquals(500, set.getDuration());

		set.start();
		// On Robolectric's clock SystemClock.sleep only moves time forward.
		set.draw(null);
		SystemClock.sleep(100);
		set.draw(null);
		SystemClock.sleep(100);
		set.draw(null);
		SystemClock.sleep(150);
		set.draw(null);
		SystemClock.sleep(150);
		set.draw(null);

		// Draws at 0, 100, 200, 350 and 500 ms give a0 and a100. At 200, a has reached its 200 ms
		// end, so b draws at its own time 0; at 350 that gives b150. At 500 the set is done and
		// nothing is drawn.
		assertEquals(Arrays.asList("a0", "a100", "b0", "b150"), drawn);
		assertTrue(set.isFinished());
	}

	class Child extends AnimGL {

		private final String name;

		Child(String name, long duration) {
			super(duration);
			this.name = name;
		}

		@Override
		protected void drawChildren(GL10 gl, long time) {
			// Records which child drew and at what time relative to that child's own start.
			drawn.add(name + time);
		}
	}
}
