package androidx.base;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.ToplamActivity;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * The toplamlar tile opens ToplamActivity.
 */
public final class TopClick implements View.OnClickListener {

    public final HomeFragment a;

    public TopClick(HomeFragment homeFragment) {
        this.a = homeFragment;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) a.getActivity()).jumpActivity(ToplamActivity.class);
    }
}
