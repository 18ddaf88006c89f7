package animation;

import android.animation.ValueAnimator;

public final class UpdateForwarder implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationTarget target;
    public final AnimationOptions update;

    public UpdateForwarder(AnimationTarget target, AnimationOptions update) {
        this.target = target;
        this.update = update;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animator) {
        // Builds a new AnimationUpdate on every frame, pairing these fixed options with the
        // animator's current state.
        target.dispatchUpdate(new AnimationUpdate(update, animator));
    }
}
