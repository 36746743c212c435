/*
 * Both buttons call UserLoginActivity.loginOperation with the same two fields and differ only in
 * the action they pass.
 */
package androidx.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import com.github.tvbox.osc.ui.activity.UserLoginActivity;
import com.omkurtv.tvapp.R;

/**
 * The sign-in dialog: user and password, with sign-in and register buttons.
 */
public final class LoginDialog extends Dialog {

    public final UserLoginActivity activity;

    public LoginDialog(UserLoginActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        // Looked up after setContentView; before it, these lookups return null.
        EditText username = findViewById(R.id.login_user);
        EditText password = findViewById(R.id.login_pass);
        // The EditText views are passed, not their text, so loginOperation reads what is typed at
        // click time.
        findViewById(R.id.login_submit).setOnClickListener(v -> UserLoginActivity.loginOperation(activity, "user_login", username, password));
        findViewById(R.id.login_register).setOnClickListener(v -> UserLoginActivity.loginOperation(activity, "user_reg", username, password));
    }
}
