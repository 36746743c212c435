/*
 * Keeps the user bean from a successful answer on the fragment and refreshes the member panel; a
 * failed answer changes nothing.
 */
package androidx.base;

import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * Answer of get_info_phone: fills the member panel.
 */
public final class UserInfoCallback extends HttpRequest.Callback {

    public final HomeFragment homeFragment;

    public UserInfoCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(String body) {
        ReUserBean userBean = ApiUtils.parseOk(body, ReUserBean.class);
        if (userBean != null) {
            // Stored before updateUserInfo runs, since that call gets only the fragment and not
            // the bean.
            homeFragment.userBean = userBean;
            HomeFragment.updateUserInfo(homeFragment);
        }
    }
}
