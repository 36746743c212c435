package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamActivity;

/**
 * Answer of "toplam": the images of the four tiles, in order.
 */
public final class nf0 extends HttpRequest.Callback {

    public final ToplamActivity a;

    public nf0(ToplamActivity activity) {
        this.a = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            a.advListFirst = advBean.msg;
            a.bindAdImage(a.adImage39, advBean.msg.get(0));
            a.bindAdImage(a.adImage40, advBean.msg.get(1));
            a.bindAdImage(a.adImage41, advBean.msg.get(2));
            a.bindAdImage(a.adImage42, advBean.msg.get(3));
        }
    }
}
