/*
 * One sign-in attempt. It sends the action, user, pass and the activity's deviceId as mac. The
 * answer is judged by signIn, which LoginCheckTask also uses, and only code 200 counts as success.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.UserLoginActivity;
import com.google.gson.JsonParser;
import com.omkurtv.tvapp.R;

/**
 * Signs in with action (user_login, user_reg or device_login): on success saves the user and
 * opens HomeActivity, else shows the server's reason.
 */
public final class LoginTask implements Runnable {

    public final UserLoginActivity activity;
    public final String action;
    public final String username;
    public final String password;

    public LoginTask(UserLoginActivity activity, String action, String username, String password, int retry) {
        this.activity = activity;
        this.action = action;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        ApiUtils.request(action)
                .params("user", username)
                .params("pass", password)
                .params("mac", activity.deviceId)
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        if (!signIn(activity, body)) {
                            // Reached only when code is not 200, where msg is a plain string; for
                            // example, {"code":0,"msg":"..."} shows that text beside the balgao
                            // icon.
                            String reason = JsonParser.parseString(body).getAsJsonObject().get("msg").getAsString();
                            ApiUtils.showIconToast(activity, reason, R.drawable.balgao);
                        }
                    }
                });
    }

    /**
     * Saves the user of a sign-in answer and opens HomeActivity; false when the answer is a failure.
     */
    public static boolean signIn(UserLoginActivity activity, String body) {
        ReUserBean userBean = ApiUtils.parseOk(body, ReUserBean.class);
        if (userBean != null) {
            // Saved before the jump, so loadUser already returns this user when HomeActivity
            // starts.
            ConfigRepository.saveUser(userBean);
            activity.jumpActivity(HomeActivity.class);
        }
        // True exactly when the user was saved and HomeActivity was opened.
        return userBean != null;
    }
}
