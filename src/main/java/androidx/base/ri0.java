package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.UserLoginActivity;

/**
 * auto_login: signs in with the device's own account.
 */
public final class ri0 implements View.OnClickListener {

    public final UserLoginActivity a;

    public ri0(UserLoginActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View view) {
        new Thread(new ni0(a, "device_login", "", "", 0)).start();
    }
}
