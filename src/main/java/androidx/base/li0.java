package androidx.base;

import com.github.tvbox.osc.ui.activity.UserLoginActivity;

/**
 * One heartbeat of the QR sign-in: asks login_check for this device and, once its QR was
 * confirmed, saves the user and opens HomeActivity. Until then the answer is a failure and nothing
 * happens.
 */
public final class li0 implements Runnable {

    public final UserLoginActivity a;

    public li0(UserLoginActivity activity, int retry) {
        this.a = activity;
    }

    @Override
    public void run() {
        ApiUtils.request("login_check")
                .params("mac", a.deviceId)
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        ni0.signIn(a, body);
                    }
                });
    }
}
