/*
 * Keeps the tile list in advListFirst and binds entries 0 to 3 to adImage39 through adImage42, one
 * entry per tile.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamActivity;

/**
 * Answer of "toplam": the images of the four tiles, in order.
 */
public final class ToplamCallback extends HttpRequest.Callback {

    public final ToplamActivity activity;

    public ToplamCallback(ToplamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            activity.advListFirst = advBean.msg;
            // Needs four entries or more, since with fewer, get throws IndexOutOfBoundsException;
            // entries past the fourth stay in advListFirst but are not shown.
            activity.bindAdImage(activity.adImage39, advBean.msg.get(0));
            activity.bindAdImage(activity.adImage40, advBean.msg.get(1));
            activity.bindAdImage(activity.adImage41, advBean.msg.get(2));
            activity.bindAdImage(activity.adImage42, advBean.msg.get(3));
        }
    }
}
