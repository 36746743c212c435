package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.UserLoginActivity;

/**
 * phone_login: shows the sign-in dialog.
 */
public final class qi0 implements View.OnClickListener {

    public final UserLoginActivity a;

    public qi0(UserLoginActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View view) {
        a.loginDialog = new uk0(a);
        a.loginDialog.show();
    }
}
