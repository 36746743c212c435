/*
 * Prepares the QR sign-in screen with two chained requests: init first, then login_qr inside
 * init's callback, so the QR is asked for only after init answers. The QR request goes out whether
 * or not init succeeded, with the activity's deviceId as mac, and its image URL is loaded into
 * qrCodeView.
 */
package androidx.base;

import com.bumptech.glide.Glide;
import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.LoginBean;
import com.github.tvbox.osc.ui.activity.UserLoginActivity;

/**
 * Fetches init (saved, and its logo shown when none was saved before), then the device's sign-in
 * QR, which it shows in QreCode.
 */
public final class LoginQrLoader implements Runnable {

    public final UserLoginActivity activity;

    public LoginQrLoader(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiUtils.request("init")
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        InitBean initBean = ApiUtils.parseOk(body, InitBean.class);
                        if (initBean != null) {
                            ConfigRepository.saveInit(initBean);
                            // activity.initBean works as a flag. The first usable init fills it,
                            // so a later run saves the new init but leaves the shown logo as it
                            // is; the logo URL must also be non-empty.
                            if (activity.initBean == null && initBean.msg != null && ApiUtils.isNotEmpty(initBean.msg.uiKoyguqlogorasimi)) {
                                activity.initBean = initBean;
                                // override makes Glide decode the image at 1920 by 1080 rather
                                // than at the view's size.
                                Glide.with(activity).load(initBean.msg.uiKoyguqlogorasimi).override(1920, 1080).into(activity.logoImage);
                            }
                        }
                        // Asked here, on the main thread, once onCreate has set deviceId.
                        ApiUtils.request("login_qr")
                                .params("mac", activity.deviceId)
                                .execute(new HttpRequest.Callback() {
                                    @Override
                                    public void onSuccess(String body) {
                                        LoginBean loginBean = ApiUtils.parseOk(body, LoginBean.class);
                                        // A failed QR answer leaves qrCodeView unchanged.
                                        if (loginBean != null) {
                                            Glide.with(activity).load(loginBean.msg.qre).into(activity.qrCodeView);
                                        }
                                    }
                                });
                    }
                });
    }
}
