/*
 * Starts a prepared ViewPropertyAnimator, such as one ViewScaler.scale returns.
 */
package androidx.base;

import android.view.ViewPropertyAnimator;

public final class AnimUtils {
    public static void start(ViewPropertyAnimator animator) {
        animator.start();
    }
}
