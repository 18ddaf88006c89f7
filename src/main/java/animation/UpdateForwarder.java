/*
 * Forwards each animation frame from a ValueAnimator to its target by wrapping the fixed options
 * and the animator in a new AnimationUpdate.
 */
package animation;

import android.animation.ValueAnimator;

public final class UpdateForwarder implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationTarget target;
    public final AnimationOptions options;

    public UpdateForwarder(AnimationTarget target, AnimationOptions options) {
        this.target = target;
        this.options = options;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animator) {
        target.dispatchUpdate(new AnimationUpdate(options, animator));
    }
}
