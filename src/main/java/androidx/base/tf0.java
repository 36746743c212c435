package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamkinoActivity;

/**
 * The cards of ToplamkinoActivity, shown through pf0.
 */
public final class tf0 extends HttpRequest.Callback {

    public final ToplamkinoActivity a;

    public tf0(ToplamkinoActivity activity) {
        this.a = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            a.msgList = advBean.msg;
            a.items.addAll(advBean.msg);
            a.adapter = new pf0(a.items);
            a.cardList.setAdapter(a.adapter);
        }
    }
}
