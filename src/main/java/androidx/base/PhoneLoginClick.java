/*
 * Opens the user and password dialog on the sign-in screen.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.UserLoginActivity;

/**
 * phone_login: shows the sign-in dialog.
 */
public final class PhoneLoginClick implements View.OnClickListener {

    public final UserLoginActivity activity;

    public PhoneLoginClick(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is made on each click and kept in activity.loginDialog, so the activity can
        // reach the one being shown.
        activity.loginDialog = new LoginDialog(activity);
        activity.loginDialog.show();
    }
}
