/*
 * Enlarges a view a little while it holds focus and shrinks it back afterward.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.AnimUtils;
import androidx.base.ViewScaler;

public final class ToplamnahxaFocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.05f : 1.0f;
        // The same factor is passed for both axes, so the view grows evenly.
        AnimUtils.start(ViewScaler.scale(view, scale, scale, 300L));
    }
}
