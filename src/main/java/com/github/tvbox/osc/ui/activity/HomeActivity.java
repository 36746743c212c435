/*
 * Hosts the home screen. init runs after the layout is set, replaces whatever is in home_container
 * with a new HomeFragment and commits, so each creation starts with a fresh fragment.
 */
package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.fragment.HomeFragment;
import com.omkurtv.tvapp.R;

/**
 * The home screen after sign-in: HomeFragment in the one container of its layout.
 */
public class HomeActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public final void init() {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, new HomeFragment()).commit();
    }
}
