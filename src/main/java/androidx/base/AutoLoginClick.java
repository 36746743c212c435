/*
 * Starts a device sign-in when the tile is clicked; LoginTask sends empty user and pass, with the
 * activity's deviceId as mac.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.UserLoginActivity;

/**
 * auto_login: signs in with the device's own account.
 */
public final class AutoLoginClick implements View.OnClickListener {

    public final UserLoginActivity activity;

    public AutoLoginClick(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click starts its own thread, so repeated clicks send repeated requests.
        new Thread(new LoginTask(activity, "device_login", "", "", 0)).start();
    }
}
