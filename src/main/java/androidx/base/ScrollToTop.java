/*
 * Scrolls the given ScrollView back to its top-left corner when it runs, for example once posted.
 */
package androidx.base;

import android.widget.ScrollView;

public final class ScrollToTop implements Runnable {

    public final ScrollView scrollView;

    public ScrollToTop(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.scrollTo(0, 0);
    }
}
