/*
 * Opens BendWeixin from the home fragment's VIP tile through the host's jumpActivity.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.BendWeixin;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * The open-VIP tile opens BendWeixin.
 */
public final class OpenVipClick implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public OpenVipClick(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * Works only while the fragment is attached to a BaseActivity; detached, getActivity returns
     * null.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) homeFragment.getActivity()).jumpActivity(BendWeixin.class);
    }
}
