package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamtiyatirActivity;

/**
 * The cards of ToplamtiyatirActivity, shown through pf0.
 */
public final class wf0 extends HttpRequest.Callback {

    public final ToplamtiyatirActivity a;

    public wf0(ToplamtiyatirActivity activity) {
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
