/*
 * Sends the two startup requests of the home screen, one after the other; neither depends on the
 * other's answer. The init answer is only saved. The banner answer grows the fragment's
 * bannerList, gets a fresh GridAdapter on gridRecycler and triggers bannerRunnable through the
 * fragment's handler.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.InitBean;
import com.github.tvbox.osc.beanry.VodBanner;
import com.github.tvbox.osc.ui.fragment.HomeFragment;
import com.google.gson.Gson;

/**
 * Saves init, then loads the banners into bannerList, shows them in the grid and starts their
 * rotation while the fragment still has its view.
 */
public final class InitLoader implements Runnable {

    public final HomeFragment homeFragment;

    public InitLoader(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        ApiUtils.request("init")
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        InitBean initBean = ApiUtils.parseOk(body, InitBean.class);
                        // A failed init, with a code other than 200, leaves the previously saved
                        // init untouched.
                        if (initBean != null) {
                            ConfigRepository.saveInit(initBean);
                        }
                    }
                });
        ApiUtils.request("banner")
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        VodBanner vodBanner = new Gson().fromJson(body, VodBanner.class);
                        if (vodBanner.getCode() == 200) {
                            // Appends without clearing, so running this loader twice lists each
                            // banner twice.
                            homeFragment.bannerList.addAll(vodBanner.getList());
                            homeFragment.gridAdapter = new GridAdapter(homeFragment.bannerList);
                            homeFragment.gridRecycler.setAdapter(homeFragment.gridAdapter);
                            // getView is null before onCreateView and after onDestroyView; in that
                            // case the adapter is still set and only the rotation is skipped.
                            if (homeFragment.getView() != null) {
                                homeFragment.handler.post(homeFragment.bannerRunnable);
                            }
                        }
                    }
                });
    }
}
