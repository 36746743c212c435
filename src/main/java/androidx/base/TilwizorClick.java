/*
 * Opens TilwizorActivity from the home fragment's tile through the host activity's jumpActivity.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.TilwizorActivity;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * The tilwizor tile opens TilwizorActivity.
 */
public final class TilwizorClick implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public TilwizorClick(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * The cast assumes the fragment is attached to a BaseActivity; getActivity is null after
     * detach.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) homeFragment.getActivity()).jumpActivity(TilwizorActivity.class);
    }
}
