/*
 * Puts the background ad list in msgList1 and shows its first entry: its extend as the picture in
 * adPic0 through ToplamActivity.loadImage, and its name in adName0.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamActivity;
import com.github.tvbox.osc.ui.activity.ToplamtiyatirActivity;

/**
 * The background ad ("toplambg") of ToplamtiyatirActivity: its image and name.
 */
public final class ToplamtiyatirBgCallback extends HttpRequest.Callback {

    public final ToplamtiyatirActivity activity;

    public ToplamtiyatirBgCallback(ToplamtiyatirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            activity.msgList1 = advBean.msg;
            // Precondition: the list holds one entry or more, otherwise get(0) throws.
            ToplamActivity.loadImage(activity.adPic0, advBean.msg.get(0).extend);
            activity.adName0.setText(advBean.msg.get(0).name);
        }
    }
}
