/*
 * Chains several GL animations into one whose duration is the sum of its children's; starting the
 * set starts every child at once, and drawing passes only to the first child not yet finished, so
 * children play in list order.
 */
package com.tencent.tencentmap.streetviewsdk.animation;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class AnimGLSet extends AnimGL {

    private ArrayList<AnimGL> animations;

    public AnimGLSet(AnimGL... animations) {
        // The real duration is not known until the children are summed, so zero is a placeholder
        // overwritten below.
        super(0L);
        this.animations = new ArrayList<AnimGL>();
        long total = 0L;
        for (int i = 0; i < animations.length; i++) {
            this.animations.add(animations[i]);
            total += animations[i].getDuration();
        }
        // Example: children of 300 and 500 give a set duration of 800.
        this.duration = total;

    }

    @Override
    protected void onStart() {
        super.onStart();
        for (AnimGL animation : this.animations) {
            animation.start();
        }
    }

    @Override
    public void start() {
        super.start();
        for (AnimGL animation : this.animations) {
            animation.start();
        }
    }

    @Override
    protected void drawChildren(GL10 gl, long time) {
        // When every child has finished, or there are none, nothing is drawn.
        if ((this.animations != null) && (!this.animations.isEmpty())) {
            // Animations run one after another: only the first unfinished one is drawn.
            for (AnimGL animation : this.animations) {
                if (!animation.isFinished()) {
                    animation.draw(gl);
                    return;
                }
            }
        }
    }
}
