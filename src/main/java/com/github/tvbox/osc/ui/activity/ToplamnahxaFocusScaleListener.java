package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.a6;
import androidx.base.z5;

public final class ToplamnahxaFocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Both axes share one factor: 1.05 while focused, 1.0 otherwise, keeping proportions.
        float scale = hasFocus ? 1.05f : 1.0f;
        a6.b(z5.a(view, scale, scale, 300L));
    }
}
