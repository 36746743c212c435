package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamActivity;

/**
 * Answer of "toplambg": the screen's background ad, its image and name.
 */
public final class of0 extends HttpRequest.Callback {

    public final ToplamActivity a;

    public of0(ToplamActivity activity) {
        this.a = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            a.advListSecond = advBean.msg;
            a.bindAdImage(a.adImage71, advBean.msg.get(0));
            a.homeAdText.setText(advBean.msg.get(0).name);
        }
    }
}
