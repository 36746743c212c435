/*
 * Puts the card list in msgList, appends it to items and binds items to cardList through a new
 * CardAdapter.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamtiyatirActivity;

/**
 * The cards of ToplamtiyatirActivity, shown through CardAdapter.
 */
public final class ToplamtiyatirCallback extends HttpRequest.Callback {

    public final ToplamtiyatirActivity activity;

    public ToplamtiyatirCallback(ToplamtiyatirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            activity.msgList = advBean.msg;
            // items grows rather than being reset, so earlier cards stay and a second answer adds
            // its cards again.
            activity.items.addAll(advBean.msg);
            activity.adapter = new CardAdapter(activity.items);
            activity.cardList.setAdapter(activity.adapter);
        }
    }
}
