/*
 * Sends two requests. "titimfilim" fills the card grid the same way as the tilwizor screen.
 * "toplambg" fills one ad slot with the first entry's name and the image that
 * ToplamActivity.loadImage loads from that entry's extend. The two callbacks write to different
 * views, so the answers can come back in either order.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.ApiUtils;
import androidx.base.CardAdapter;
import androidx.base.HttpRequest;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.beanry.AdvBean;
import com.omkurtv.tvapp.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;

/**
 * Screen for the "titimfilim" list (the muzika tile), with the "toplambg" ad, as the other Toplam
 * screens.
 */
public class TitimfilimActivity extends BaseActivity {

    public TvRecyclerView cardList;
    public ImageView adPic0;
    public TextView adName0;
    public ArrayList items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.titimfilim;
    }

    @Override
    public final void init() {
        // The views are looked up before the requests are sent, because both callbacks write to
        // them.
        this.cardList = findViewById(R.id.Titimfilim_card);
        this.cardList.setLayoutManager(new V7GridLayoutManager(context, isBaseOnWidth() ? 5 : 6));
        this.adPic0 = findViewById(R.id.ad_user_img_0);
        this.adName0 = findViewById(R.id.tv_home_ad_0);

        ApiUtils.request("titimfilim")
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
                        if (advBean != null) {
                            items.addAll(advBean.msg);
                            cardList.setAdapter(new CardAdapter(items));
                        }
                    }
                });
        ApiUtils.request("toplambg")
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
                        if (advBean != null) {
                            // Only the first entry is used: the image comes from its extend and
                            // the label from its name.
                            ToplamActivity.loadImage(adPic0, advBean.msg.get(0).extend);
                            adName0.setText(advBean.msg.get(0).name);
                        }
                    }
                });
    }
}
