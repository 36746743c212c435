package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.a6;
import androidx.base.z5;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus gives 1.05 on both axes, and losing it restores 1.
        float scale = hasFocus ? 1.05f : 1f;
        a6.b(z5.a(view, scale, scale, 300L));
    }
}
