/*
 * Opens search from the home fragment's search tile through the host activity's jumpActivity.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * The search tile (tvFind) opens SearchActivity.
 */
public final class FindClick implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public FindClick(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Needs the fragment attached, because getActivity is null after detach, and the host must be
     * a BaseActivity for the cast.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) homeFragment.getActivity()).jumpActivity(SearchActivity.class);
    }
}
