package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.a6;
import androidx.base.z5;

// Helper class for focus scaling
public final class FocusScaleListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Focus grows the view to 1.05 in both axes; losing focus restores 1.0, both with the same
        // 300.
        if (hasFocus) {
            a6.b(z5.a(v, 1.05f, 1.05f, 300)); // Increase things size
        } else {
            a6.b(z5.a(v, 1.0f, 1.0f, 300)); // Reset to original size
        }
    }
}
