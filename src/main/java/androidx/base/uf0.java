package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamkinoActivity;
import com.github.tvbox.osc.ui.activity.ToplamActivity;

/**
 * The background ad ("toplambg") of ToplamkinoActivity: its image and name.
 */
public final class uf0 extends HttpRequest.Callback {

    public final ToplamkinoActivity a;

    public uf0(ToplamkinoActivity activity) {
        this.a = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            a.msgList1 = advBean.msg;
            ToplamActivity.loadImage(a.adPic0, advBean.msg.get(0).extend);
            a.adName0.setText(advBean.msg.get(0).name);
        }
    }
}
