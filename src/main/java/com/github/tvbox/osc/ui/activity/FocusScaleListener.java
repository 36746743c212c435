/*
 * Enlarges a view to 1.05 times its size while it has focus and returns it to 1 when focus leaves,
 * passing the same factor for both axes.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.AnimUtils;
import androidx.base.ViewScaler;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.05f : 1f;
        AnimUtils.start(ViewScaler.scale(view, scale, scale, 300L));
    }
}
