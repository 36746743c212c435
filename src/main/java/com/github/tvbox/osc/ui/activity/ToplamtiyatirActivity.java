/*
 * Opens a card grid screen and, in init, sends two signed HTTP requests: one to the
 * "toplamtiyatir" endpoint and one to "toplambg". Each request is given a callback built with this
 * activity, and this class reads no response itself. The requests are sent before the grid and ad
 * views are looked up. The grid uses 5 columns when isBaseOnWidth() is true and 6 otherwise. On
 * destroy, the activity is unregistered from the default EventBus.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.ApiUtils;
import androidx.base.CardAdapter;
import androidx.base.HttpRequest;
import androidx.base.ToplamtiyatirBgCallback;
import androidx.base.ToplamtiyatirCallback;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.beanry.AdvBean;
import com.omkurtv.tvapp.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ToplamtiyatirActivity extends BaseActivity implements View.OnClickListener {

    public TvRecyclerView cardList;
    public ImageView adPic0;
    public TextView adName0;

    public CardAdapter adapter;
    public List<AdvBean.MsgDTO> msgList;
    public List<AdvBean.MsgDTO> msgList1;
    public ArrayList items = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.toplamtiyatir;
    }

    @Override
    public final void init() {
        // t is the current time in whole seconds, so 1234567 ms turns into 1234. sign is computed
        // from the four-letter text "null", not from a null reference.
        new HttpRequest<String>(ApiUtils.buildUrl("toplamtiyatir"))
                .params("t", System.currentTimeMillis() / 1000)
                .params("sign", ApiUtils.sign("null"))
                .execute(new ToplamtiyatirCallback(this));

        // This request repeats the t and sign parameters; only the endpoint and the callback class
        // change.
        new HttpRequest<String>(ApiUtils.buildUrl("toplambg"))
                .params("t", System.currentTimeMillis() / 1000)
                .params("sign", ApiUtils.sign("null"))
                .execute(new ToplamtiyatirBgCallback(this));

        this.cardList = findViewById(R.id.Toplam_tiyatir_card);
        this.cardList.setLayoutManager(new V7GridLayoutManager(context, isBaseOnWidth() ? 5 : 6));
        this.adPic0 = findViewById(R.id.ad_user_img_0);
        this.adName0 = findViewById(R.id.tv_home_ad_0);

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
