/*
 * Base for the app's screens. Each subclass supplies a layout id and an init step, and onCreate
 * runs them in that order so init can find the views the layout inflated. Every new activity
 * overwrites the static context, so it points to the one created last, which need not be the
 * visible one.
 */
package com.github.tvbox.osc.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the layout of getLayoutId(), then calls init(). The latest created activity is kept in
 * context for the helpers that take none.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        init();
    }

    public void jumpActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * True on a display that is not wider than it is high.
     */
    public boolean isBaseOnWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // A square display counts as true. For example, 1080x1920 gives true and 1920x1080 gives
        // false.
        return metrics.widthPixels <= metrics.heightPixels;
    }
}
