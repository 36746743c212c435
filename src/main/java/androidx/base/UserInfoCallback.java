package androidx.base;

import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.ui.fragment.HomeFragment;

/**
 * Answer of get_info_phone: fills the member panel.
 */
public final class UserInfoCallback extends HttpRequest.Callback {

    public final HomeFragment a;

    public UserInfoCallback(HomeFragment homeFragment) {
        this.a = homeFragment;
    }

    @Override
    public void onSuccess(String body) {
        ReUserBean userBean = ApiUtils.parseOk(body, ReUserBean.class);
        if (userBean != null) {
            a.userBean = userBean;
            HomeFragment.updateUserInfo(a);
        }
    }
}
