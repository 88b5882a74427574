/*
 * Holds arrays of Android framework attribute ids, grouped by transition property, in a class that
 * cannot be instantiated.
 */
package unnamed;

public class TransitionAttrs {
    // Transition attributes
    public static final int[] INTERPOLATOR_ATTRS = {
            android.R.attr.interpolator,
            android.R.attr.duration,
            android.R.attr.startDelay,
            android.R.attr.matchOrder
    };

    public static final int[] RESIZE_CLIP_ATTRS = {
            android.R.attr.resizeClip
    };

    public static final int[] VISIBILITY_MODE_ATTRS = {
            android.R.attr.transitionVisibilityMode
    };
    public static final int[] FADING_MODE_ATTRS = {
            android.R.attr.fadingMode
    };

    public static final int[] TRANSITION_ORDERING_ATTRS = {
            android.R.attr.transitionOrdering
    };

    private TransitionAttrs() {}
}
