package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener with empty methods; subclasses override only the callbacks they need.
 */
public abstract class AnimatorEndAdapter extends AnimatorListenerAdapter {
}
