/*
 * Small stand-in for the street view map SDK (com.tencent.tencentmap.streetviewsdk), which no
 * registry serves. Only the base-class members AnimGLSet uses.
 */
package com.tencent.tencentmap.streetviewsdk.animation;

import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

/**
 * An animation drawn with OpenGL. After start() its clock begins at the first draw, as with
 * android.view.animation.Animation; it is finished once its duration has elapsed on that clock.
 */
public abstract class AnimGL {

	protected long duration;

	private boolean started;
	private long startTime;

	public AnimGL(long duration) {
		this.duration = duration;
	}

	public long getDuration() {
		return duration;
	}

	/** Starts (or restarts) the animation; its clock begins at the next draw. */
	public void start() {
		started = true;
		startTime = -1;
		onStart();
	}

	/** Called by start(). */
	protected void onStart() {
	}

	public boolean isFinished() {
		return started && startTime >= 0 && SystemClock.uptimeMillis() - startTime >= duration;
	}

	/** Draws the frame for the time elapsed since the first draw; draws nothing unless started and unfinished. */
	public void draw(GL10 gl) {
		if (!started || isFinished()) {
			return;
		}
		if (startTime < 0) {
			startTime = SystemClock.uptimeMillis();
		}
		drawChildren(gl, SystemClock.uptimeMillis() - startTime);
	}

	/** Draws the frame at time milliseconds into the animation. */
	protected abstract void drawChildren(GL10 gl, long time);
}
