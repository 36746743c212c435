/*
 * Requests one page of home sections with pg set to page. On code 200 it passes the same NewBean
 * to HomeFragment's six bindNewSection methods, in order.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.NewBean;
import com.github.tvbox.osc.ui.fragment.HomeFragment;
import com.google.gson.Gson;

/**
 * Loads page b of the sections ("new") and binds the six of them on the main thread.
 */
public final class SectionLoader implements Runnable {

    public final HomeFragment homeFragment;
    public final int page;

    public SectionLoader(HomeFragment homeFragment, int page) {
        this.homeFragment = homeFragment;
        this.page = page;
    }

    @Override
    public void run() {
        ApiUtils.request("new")
                .params("pg", page)
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        NewBean newBean = new Gson().fromJson(body, NewBean.class);
                        // Any other code binds nothing, so the sections keep whatever they showed
                        // before.
                        if (newBean.getCode() == 200) {
                            // All six calls receive the fragment and the whole answer, one after
                            // another in the same callback.
                            HomeFragment.bindNewSection1(homeFragment, newBean);
                            HomeFragment.bindNewSection2(homeFragment, newBean);
                            HomeFragment.bindNewSection3(homeFragment, newBean);
                            HomeFragment.bindNewSection4(homeFragment, newBean);
                            HomeFragment.bindNewSection5(homeFragment, newBean);
                            HomeFragment.bindNewSection6(homeFragment, newBean);
                        }
                    }
                });
    }
}
