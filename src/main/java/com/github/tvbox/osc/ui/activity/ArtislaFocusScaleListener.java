package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.a6;
import androidx.base.z5;

public final class ArtislaFocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus enlarges the view by five percent; losing focus restores its natural size.
        float scale = hasFocus ? 1.05f : 1.0f;
        a6.b(z5.a(view, scale, scale, 300L));
    }
}
