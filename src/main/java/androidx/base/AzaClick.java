/*
 * Opens the member screen from the home fragment's tile through the host's jumpActivity.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.UserLoginActivity;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * The member tile (tvaza) opens UserLoginActivity.
 */
public final class AzaClick implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public AzaClick(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * The cast needs the fragment attached to a BaseActivity; getActivity returns null once it is
     * detached.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) homeFragment.getActivity()).jumpActivity(UserLoginActivity.class);
    }
}
