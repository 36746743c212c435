/*
 * Re-applies the fragment's focus listener to every grid tile as it attaches, so reused and new
 * tiles all react to focus.
 */
package androidx.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * Gives each banner tile that the grid attaches the fragment's focusListener.
 */
public final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    public final HomeFragment homeFragment;

    public ChildAttachListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Set on every attach, not once at creation, because RecyclerView reattaches reused views;
        // setting it again replaces the same listener.
        view.setOnFocusChangeListener(homeFragment.focusListener);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
