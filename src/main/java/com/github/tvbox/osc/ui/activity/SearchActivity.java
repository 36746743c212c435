/*
 * Search screen. The button sends the trimmed text of searchInput as "wd" with the "search"
 * request, and the answer is parsed as a DitailMoveBean. Each entry found is copied into a NewBean
 * vod bean, and the list replaces the grid's adapter. A code other than 200 still sets an adapter
 * with no items, so the grid is cleared.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.EditText;

import androidx.base.ApiUtils;
import androidx.base.HttpRequest;
import androidx.base.VodAdapter;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.beanry.DitailMoveBean;
import com.github.tvbox.osc.beanry.NewBean;
import com.google.gson.Gson;
import com.omkurtv.tvapp.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;

/**
 * Searches the catalog for the field's text and shows the vods found in a grid.
 */
public class SearchActivity extends BaseActivity {

    public EditText searchInput;
    public TvRecyclerView resultList;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void init() {
        this.searchInput = findViewById(R.id.search_input);
        this.resultList = findViewById(R.id.search_result);
        // The grid has 5 columns on a display not wider than it is high, and 6 otherwise.
        this.resultList.setLayoutManager(new V7GridLayoutManager(context, isBaseOnWidth() ? 5 : 6));
        findViewById(R.id.search_button).setOnClickListener(v -> search(searchInput.getText().toString().trim()));
    }

    public final void search(String wd) {
        ApiUtils.request("search")
                .params("wd", wd)
                .execute(new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        DitailMoveBean bean = new Gson().fromJson(body, DitailMoveBean.class);
                        ArrayList results = new ArrayList();
                        if (bean.getCode() == 200) {
                            // Copied into section beans, the form that VodAdapter shows.
                            for (DitailMoveBean.ListBean found : bean.getList()) {
                                // Only picture, name and remarks are copied; the other vod fields
                                // keep their defaults.
                                NewBean.ListBean.VlistBean vod = new NewBean.ListBean.VlistBean();
                                vod.setVod_pic(found.getVod_pic());
                                vod.setVod_name(found.getVod_name());
                                vod.setVod_remarks(found.getVod_remarks());
                                results.add(vod);
                            }
                        }
                        // Each search sets a new adapter, so earlier results are replaced rather
                        // than appended.
                        resultList.setAdapter(new VodAdapter(results, context));
                    }
                });
    }
}
