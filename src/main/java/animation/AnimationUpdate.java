package animation;

import android.animation.ValueAnimator;

/**
 * One animation frame: the fixed options of the animation paired with the animator, whose
 * animated values and fraction are read at this frame.
 */
public final class AnimationUpdate {
    public final AnimationOptions options;
    public final ValueAnimator animator;

    public AnimationUpdate(AnimationOptions options, ValueAnimator animator) {
        this.options = options;
        this.animator = animator;
    }
}
