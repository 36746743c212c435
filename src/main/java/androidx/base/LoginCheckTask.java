/*
 * Sends the device id as mac and hands the answer to LoginTask.signIn, the same path a password
 * sign-in takes.
 */
package androidx.base;

import com.github.tvbox.osc.ui.activity.UserLoginActivity;

/**
 * One heartbeat of the QR sign-in: asks login_check for this device and, once its QR was
 * confirmed, saves the user and opens HomeActivity. Until then the answer is a failure and nothing
 * happens.
 */
public final class LoginCheckTask implements Runnable {

    public final UserLoginActivity activity;

    public LoginCheckTask(UserLoginActivity activity, int retry) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiUtils.request("login_check")
                .params("mac", activity.deviceId)
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        // The false result of signIn is ignored, so a pending check shows no
                        // toast, unlike LoginTask.
                        LoginTask.signIn(activity, body);
                    }
                });
    }
}
