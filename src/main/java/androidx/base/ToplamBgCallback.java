/*
 * Handles the background ad answer for ToplamActivity. It keeps the list in advListSecond and
 * shows the first entry in adImage71 and homeAdText.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.AdvBean;
import com.github.tvbox.osc.ui.activity.ToplamActivity;

/**
 * Answer of "toplambg": the screen's background ad, its image and name.
 */
public final class ToplamBgCallback extends HttpRequest.Callback {

    public final ToplamActivity activity;

    public ToplamBgCallback(ToplamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
        if (advBean != null) {
            activity.advListSecond = advBean.msg;
            // Needs at least one entry; with an empty list, get(0) throws
            // IndexOutOfBoundsException.
            activity.bindAdImage(activity.adImage71, advBean.msg.get(0));
            activity.homeAdText.setText(advBean.msg.get(0).name);
        }
    }
}
