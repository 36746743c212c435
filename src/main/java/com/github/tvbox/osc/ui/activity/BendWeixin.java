/*
 * An activity that only shows the activity_bend_weixin layout and adds no views, listeners or data
 * loading of its own.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.omkurtv.tvapp.R;

public class BendWeixin extends AppCompatActivity {
    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, androidx.appcompat.app.AppCompatActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bend_weixin);
    }
}
