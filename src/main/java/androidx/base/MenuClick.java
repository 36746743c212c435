/*
 * Opens settings from the home fragment's menu tile through the host activity's jumpActivity.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * The menu tile (tvMenu) opens SettingActivity.
 */
public final class MenuClick implements View.OnClickListener {

    public final HomeFragment homeFragment;

    public MenuClick(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    /**
     * getActivity must be a live BaseActivity here; it is null once the fragment is detached,
     * which would fail the call.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) homeFragment.getActivity()).jumpActivity(SettingActivity.class);
    }
}
