package androidx.base;

import android.view.ViewPropertyAnimator;

public final class a6 {
    public static void b(ViewPropertyAnimator animator) {
        animator.start();
    }
}
