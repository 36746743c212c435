/*
 * Edits the API address. The field is filled from ConfigRepository.loadApi, and the save button
 * stores the trimmed text with saveApi, then closes the screen.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.EditText;

import androidx.base.ConfigRepository;

import com.github.tvbox.osc.base.BaseActivity;
import com.omkurtv.tvapp.R;

/**
 * The API address setting: shown, and saved for every later request.
 */
public class SettingActivity extends BaseActivity {

    public EditText apiInput;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void init() {
        this.apiInput = findViewById(R.id.api_input);
        apiInput.setText(ConfigRepository.loadApi());
        findViewById(R.id.api_save).setOnClickListener(v -> {
            // trim drops leading and trailing spaces before the address is saved.
            ConfigRepository.saveApi(apiInput.getText().toString().trim());
            finish();
        });
    }
}
