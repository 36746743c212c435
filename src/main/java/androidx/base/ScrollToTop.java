package androidx.base;

import android.widget.ScrollView;

public final class ScrollToTop implements Runnable {

    public final ScrollView a;

    public ScrollToTop(ScrollView scrollView) {
        this.a = scrollView;
    }

    @Override
    public void run() {
        a.scrollTo(0, 0);
    }
}
