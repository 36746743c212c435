/*
 * Stores the cards in msgList, adds them to items, then gives cardList a fresh CardAdapter over
 * items.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamkinoActivity;

/**
 * The cards of ToplamkinoActivity, shown through CardAdapter.
 */
public final class ToplamkinoCallback extends HttpRequest.Callback {

    public final ToplamkinoActivity activity;

    public ToplamkinoCallback(ToplamkinoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            activity.msgList = advBean.msg;
            // addAll keeps earlier items, so the same answer arriving twice shows every card
            // twice.
            activity.items.addAll(advBean.msg);
            activity.adapter = new CardAdapter(activity.items);
            activity.cardList.setAdapter(activity.adapter);
        }
    }
}
