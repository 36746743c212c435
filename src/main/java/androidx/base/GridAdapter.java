/*
 * Binds VodBanner.ListBean items into the shared card layout for the home grid, which InitLoader
 * fills.
 */
package androidx.base;

import androidx.annotation.NonNull;

import com.github.tvbox.osc.beanry.VodBanner;

import java.util.List;

/**
 * The banner tiles: each banner's picture and name.
 */
public final class GridAdapter extends VodAdapter {

    public GridAdapter(List list) {
        super(list, null);
    }

    @Override
    public void onBindViewHolder(@NonNull VodAdapter.Holder holder, int position) {
        // A null third argument leaves the remarks line blank.
        VodBanner.ListBean banner = (VodBanner.ListBean) list.get(position);
        holder.bind(banner.getVod_pic(), banner.getVod_name(), null);
    }
}
