/*
 * Opens ToplamActivity from the home fragment's toplamlar tile through the host's jumpActivity.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.ToplamActivity;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * The toplamlar tile opens ToplamActivity.
 */
public final class TopClick implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public TopClick(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Needs the fragment attached to a BaseActivity, since getActivity returns null once it is
     * detached.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) homeFragment.getActivity()).jumpActivity(ToplamActivity.class);
    }
}
