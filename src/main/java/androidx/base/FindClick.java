package androidx.base;

import android.view.View;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * The search tile (tvFind) opens SearchActivity.
 */
public final class FindClick implements View.OnClickListener {

    public final HomeFragment a;

    public FindClick(HomeFragment homeFragment) {
        this.a = homeFragment;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) a.getActivity()).jumpActivity(SearchActivity.class);
    }
}
