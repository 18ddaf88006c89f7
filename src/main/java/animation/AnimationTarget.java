package animation;

/**
 * Receives the per-frame updates that UpdateForwarder builds while an animation runs.
 */
public interface AnimationTarget {
    void dispatchUpdate(AnimationUpdate update);
}
