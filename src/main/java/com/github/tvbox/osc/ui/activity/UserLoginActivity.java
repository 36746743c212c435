/*
 * Shows a login screen with a QR code loaded on a background thread, two buttons that react to
 * focus and open phone or automatic login, and a logo taken from the stored init config when one
 * is set. While the activity is resumed, a heartbeat starts a LoginCheckTask thread every 2
 * seconds; onResume starts it and onPause stops it. loginOperation checks the typed username and
 * password, shows a progress toast and runs a LoginTask thread. onCreate picks a device id from
 * the MAC address or the Android id. Back sends the user to the home screen.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.base.ApiUtils;
import androidx.base.AutoLoginClick;
import androidx.base.ConfigRepository;
import androidx.base.LoginCheckTask;
import androidx.base.LoginDialog;
import androidx.base.LoginQrLoader;
import androidx.base.LoginTask;
import androidx.base.MacAddress;
import androidx.base.PhoneLoginClick;

import com.bumptech.glide.Glide;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.beanry.InitBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.omkurtv.tvapp.R;

public class UserLoginActivity extends BaseActivity implements View.OnClickListener {

    public InitBean initBean;

    public RoundedImageView qrCodeView;

    public FrameLayout autoLoginButton, phoneLoginButton;
    public FocusScaleListener focusListener = new FocusScaleListener();
    public LoginDialog loginDialog;
    public String deviceId; // Device identifier

    public int retryCount = 0;

    public ImageView logoImage;
    public Handler handler = new Handler();
    /**
     * The handler is created on the main thread, and the task reposts itself, so one post keeps it
     * running until removeCallbacks. Each tick starts a new thread, so a check that takes longer
     * than 2 s can overlap the next one.
     */
    public Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            Log.d("UserLoginActivity", "Current time: " + System.currentTimeMillis());
            new Thread(new LoginCheckTask(UserLoginActivity.this, 0)).start();
            handler.postDelayed(this, 2000); // Schedule next run
        }
    };
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 26 and above this value is always replaced by ApiUtils.getAndroidId(this).
        deviceId = MacAddress.read();
        // Fall back when the id is unavailable or a placeholder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || deviceId == null || deviceId.contains("00:00")) {
            // Below API 26, the MAC value is kept only when it is non-null and does not contain
            // "00:00".
            deviceId = ApiUtils.getAndroidId(this);
        }
    }

    @Override
    public final void init() {
        // initBean may be null; the logo loads only when initBean and its msg are both non-null
        // and ApiUtils.isNotEmpty accepts the value.
        initBean = ConfigRepository.loadInit();
        qrCodeView = findViewById(R.id.QreCode);
        autoLoginButton = findViewById(R.id.auto_login);
        // A view holds only one click listener, so this one is replaced further down by
        // AutoLoginClick. The focus listener set next is the one that stays.
        autoLoginButton.setOnClickListener(this);
        autoLoginButton.setOnFocusChangeListener(focusListener);
        phoneLoginButton = findViewById(R.id.phone_login);
        phoneLoginButton.setOnClickListener(this);
        phoneLoginButton.setOnFocusChangeListener(focusListener);

        // LoginQrLoader runs on its own thread, started before the click handlers and the logo are
        // set up.
        new Thread(new LoginQrLoader(this)).start();

        // These calls replace the activity's empty onClick as the buttons' click handlers. If they
        // were moved above the earlier setOnClickListener calls, the buttons would do nothing.
        findViewById(R.id.phone_login).setOnClickListener(new PhoneLoginClick(this));
        findViewById(R.id.auto_login).setOnClickListener(new AutoLoginClick(this));
        logoImage = findViewById(R.id.koyguqlogorasimi);
        if (this.initBean != null) {
            InitBean.MsgDTO msgDTO = this.initBean.msg;
            if (msgDTO != null && ApiUtils.isNotEmpty(msgDTO.uiKoyguqlogorasimi)) {
                // override asks Glide for a 1920 by 1080 image whatever the source size.
                Glide.with(this).load(this.initBean.msg.uiKoyguqlogorasimi).override(1920, 1080).into(logoImage);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Checks run in order and each failure shows a message and returns before any thread starts.
     * Input is trimmed, so whitespace alone counts as empty. A username needs at least 6
     * characters.
     */
    public static void loginOperation(UserLoginActivity activity, String action, EditText usernameInput, EditText passwordInput) {
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ApiUtils.showIconToast(context, "\u0626\u06d5\u0632\u0627\u0644\u0649\u0642 \u0646\u0627\u0645\u0649\u06ad\u0649\u0632\u0646\u0649 \u0643\u0649\u0631\u06af\u06c8\u0632\u06c8\u06ad", R.drawable.balgao);
            return;
        }
        // Length is counted after trimming, so "  abc12  " becomes "abc12", five characters, and
        // is rejected.
        if (username.length() < 6) {
            ApiUtils.showIconToast(context, "\u0626\u06d5\u0632\u0627\u0644\u0649\u0642 \u0646\u0627\u0645\u0649 6 \u06be\u06d5\u0631\u0649\u067e\u062a\u0649\u0646 \u064a\u06c7\u0642\u0649\u0631\u0649 \u0628\u0648\u0644\u0633\u06c7\u0646", R.drawable.balgao);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ApiUtils.showIconToast(context, "\u0645\u06d5\u062e\u067e\u0649\u064a \u0634\u0649\u0641\u0649\u0631\u0646\u0649 \u0643\u0649\u0631\u06af\u06c8\u0632\u06c8\u06ad", R.drawable.balgao);
            return;
        }
        // Only the exact action "user_reg" shows the registering toast; any other action shows the
        // loading toast. The same action string is passed on to LoginTask.
        if (action.equals("user_reg")) {
            ApiUtils.showToast(context, R.string.is_registing);
        } else {
            ApiUtils.showToast(context, R.string.is_loading);
        }
        new Thread(new LoginTask(activity, action, username, password, 0)).start();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the home screen instead of leaving the login screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            // Returning true consumes the key, so the base class never handles Back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the pending post stops the heartbeat; a check thread that has already started
        // keeps running.
        handler.removeCallbacks(heartbeatTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posting with no delay runs a check as soon as the screen returns. Each resume adds one
        // post, which the removal in onPause balances.
        handler.post(heartbeatTask);
    }
}
