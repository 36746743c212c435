/*
 * Requests "tilwizor" and parses the answer with ApiUtils.parseOk as an AdvBean. When that result
 * is non-null, its msg entries are appended to items and a CardAdapter over items is set on the
 * grid. The grid has 5 columns when the display is not wider than it is high, and 6 otherwise.
 */
package com.github.tvbox.osc.ui.activity;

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
 * Screen for the "tilwizor" cards, shown as the Toplam screens show theirs.
 */
public class TilwizorActivity extends BaseActivity {

    public TvRecyclerView cardList;
    /**
     * items is a field that onSuccess appends to before the adapter is built over it.
     */
    public ArrayList items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.tilwizor;
    }

    @Override
    public final void init() {
        this.cardList = findViewById(R.id.Tilwizor_card);
        this.cardList.setLayoutManager(new V7GridLayoutManager(context, isBaseOnWidth() ? 5 : 6));

        ApiUtils.request("tilwizor")
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        AdvBean advBean = ApiUtils.parseOk(body, AdvBean.class);
                        // A null from parseOk leaves the grid with no adapter.
                        if (advBean != null) {
                            items.addAll(advBean.msg);
                            cardList.setAdapter(new CardAdapter(items));
                        }
                    }
                });
    }
}
