package androidx.base;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * The menu tile (tvMenu) opens SettingActivity.
 */
public final class MenuClick implements View.OnClickListener {

    public final HomeFragment a;

    public MenuClick(HomeFragment homeFragment) {
        this.a = homeFragment;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) a.getActivity()).jumpActivity(SettingActivity.class);
    }
}
