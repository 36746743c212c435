package androidx.base;

import com.github.tvbox.osc.beanry.NewBean;
import com.github.tvbox.osc.ui.fragment.HomeFragment;
import com.google.gson.Gson;

/**
 * Loads page b of the sections ("new") and binds the six of them on the main thread.
 */
public final class SectionLoader implements Runnable {

    public final HomeFragment a;
    public final int b;

    public SectionLoader(HomeFragment homeFragment, int page) {
        this.a = homeFragment;
        this.b = page;
    }

    @Override
    public void run() {
        ApiUtils.request("new")
                .params("pg", b)
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        NewBean newBean = new Gson().fromJson(body, NewBean.class);
                        if (newBean.getCode() == 200) {
                            HomeFragment.bindNewSection1(a, newBean);
                            HomeFragment.bindNewSection2(a, newBean);
                            HomeFragment.bindNewSection3(a, newBean);
                            HomeFragment.bindNewSection4(a, newBean);
                            HomeFragment.bindNewSection5(a, newBean);
                            HomeFragment.bindNewSection6(a, newBean);
                        }
                    }
                });
    }
}
