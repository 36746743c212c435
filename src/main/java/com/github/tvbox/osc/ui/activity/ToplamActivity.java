/*
 * Builds a screen with four category tiles and several ad views. init starts two signed requests
 * whose results go to callbacks that hold this activity. It then finds the tiles, gives all four
 * one shared focus listener that enlarges the focused tile, and makes each tile open its own
 * activity when clicked. loadImage draws a URL into an ImageView with center cropping, and
 * onDestroy unregisters the activity from the default EventBus.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.base.ApiUtils;
import androidx.base.HttpRequest;
import androidx.base.ToplamBgCallback;
import androidx.base.ToplamCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.beanry.AdvBean;
import com.omkurtv.tvapp.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ToplamActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    public LinearLayout kinoLayout;
    public LinearLayout tiyatirLayout;
    public LinearLayout kartunLayout;
    public LinearLayout muzikaLayout;
    public ImageView adImage39;
    public ImageView adImage40;
    public ImageView adImage41;
    public ImageView adImage42;
    public ImageView adImage71;
    public TextView homeAdText;
    public List<AdvBean.MsgDTO> advListFirst;
    public List<AdvBean.MsgDTO> advListSecond;

    /**
     * The listener keeps no state, so this one instance can serve all four tiles.
     */
    public FocusScaleListener focusListener = new FocusScaleListener();

    @Override
    public final int getLayoutId() {
        return R.layout.acrivity_toplam;
    }

    @Override // com.github.tvbox.osc.base.BaseActivity
    public final void init() {
        HttpRequest request = new HttpRequest(ApiUtils.buildUrl("toplam"));
        // The timestamp is in whole seconds because integer division drops the remainder, so
        // 12_345_678 ms becomes 12_345.
        request.params("t", System.currentTimeMillis() / 1000);
        // Signs the four-letter string "null", not a null reference, and the second request signs
        // the same string.
        request.params("sign", ApiUtils.sign("null"));
        // The callback gets this activity, but the view fields below are assigned only after both
        // requests start, so callback code that reads them depends on init having finished by the
        // time it runs.
        request.execute(new ToplamCallback(this));

        // Built the same way as the first request; only the endpoint name and the callback differ.
        HttpRequest bgRequest = new HttpRequest(ApiUtils.buildUrl("toplambg"));
        bgRequest.params("t", System.currentTimeMillis() / 1000);
        bgRequest.params("sign", ApiUtils.sign("null"));
        bgRequest.execute(new ToplamBgCallback(this));

        this.kinoLayout = findViewById(R.id.kinolar);
        this.tiyatirLayout = findViewById(R.id.tiyatir);
        this.kartunLayout = findViewById(R.id.kartun);
        this.muzikaLayout = findViewById(R.id.muzika);

        kinoLayout.setOnFocusChangeListener(focusListener);
        tiyatirLayout.setOnFocusChangeListener(focusListener);
        kartunLayout.setOnFocusChangeListener(focusListener);
        muzikaLayout.setOnFocusChangeListener(focusListener);

        this.adImage39 = findViewById(R.id.ad_user_img_39);
        this.adImage40 = findViewById(R.id.ad_user_img_40);
        this.adImage41 = findViewById(R.id.ad_user_img_41);
        this.adImage42 = findViewById(R.id.ad_user_img_42);
        this.adImage71 = findViewById(R.id.ad_user_img_71);
        this.homeAdText = findViewById(R.id.tv_home_ad_71);
        // Each tile is looked up again by id here; these are the same views already held in the
        // layout fields above.
        findViewById(R.id.kinolar).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToplamActivity.this.jumpActivity(ToplamkinoActivity.class);
            }
        });
        findViewById(R.id.tiyatir).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToplamActivity.this.jumpActivity(ToplamtiyatirActivity.class);
            }
        });
        findViewById(R.id.kartun).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToplamActivity.this.jumpActivity(ToplamkartonActivity.class);
            }
        });
        findViewById(R.id.muzika).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToplamActivity.this.jumpActivity(TitimfilimActivity.class);
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Glide.with(imageView) ties the load to the view's lifecycle, and CenterCrop scales the image
     * to fill the view and trims the overflow: a 400×200 image in a 100×100 view is scaled to
     * 200×100, and 50 px is cut from each side.
     */
    public static void loadImage(ImageView imageView, String url) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop());
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    public final void bindAdImage(ImageView imageView, AdvBean.MsgDTO msgDTO) {
        // The picture URL comes from the extend field, and a null msgDTO throws a
        // NullPointerException here.
        loadImage(imageView, msgDTO.extend);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default EventBus from delivering further events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
