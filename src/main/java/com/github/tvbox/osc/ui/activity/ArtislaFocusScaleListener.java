/*
 * Scales a focused view up slightly and returns it to normal size once focus leaves.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.AnimUtils;
import androidx.base.ViewScaler;

public final class ArtislaFocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus gives 1.05, five percent larger; losing it restores 1.0.
        float scale = hasFocus ? 1.05f : 1.0f;
        AnimUtils.start(ViewScaler.scale(view, scale, scale, 300L));
    }
}
