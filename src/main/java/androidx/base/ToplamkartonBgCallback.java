/*
 * Keeps the background ad list in msgList1 and shows its first entry, with extend loaded as the
 * picture in adPic0 through ToplamActivity.loadImage and name shown in adName0.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamActivity;
import com.github.tvbox.osc.ui.activity.ToplamkartonActivity;

/**
 * The background ad ("toplambg") of ToplamkartonActivity: its image and name.
 */
public final class ToplamkartonBgCallback extends HttpRequest.Callback {

    public final ToplamkartonActivity activity;

    public ToplamkartonBgCallback(ToplamkartonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            activity.msgList1 = advBean.msg;
            // An empty list makes get(0) throw, so the answer must carry at least one entry.
            ToplamActivity.loadImage(activity.adPic0, advBean.msg.get(0).extend);
            activity.adName0.setText(advBean.msg.get(0).name);
        }
    }
}
