/*
 * Prepares a scale animation without starting it; pass the result to AnimUtils.start.
 */
package androidx.base;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewScaler {
    /**
     * The view's animator, set to scale it to scaleX and scaleY over duration ms.
     */
    public static ViewPropertyAnimator scale(View view, float scaleX, float scaleY, long duration) {
        // For example, 1.1f, 1.1f, 200 grows the view to 110% of its size over 200 ms.
        return view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration);
    }
}
