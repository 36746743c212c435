/*
 * Shows a list in the item_card layout, one Holder per item. This base binds NewBean vods, while
 * CardAdapter and GridAdapter override onBindViewHolder for their own item types and reuse the
 * holder and the item count.
 */
package androidx.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.tvbox.osc.beanry.NewBean;
import com.omkurtv.tvapp.R;

import java.util.List;

/**
 * Shows each vod of a section as its picture, name and remarks.
 */
public class VodAdapter extends RecyclerView.Adapter<VodAdapter.Holder> {

    /**
     * Raw list that is cast item by item in onBindViewHolder, so its items must match what the
     * adapter binds, or a ClassCastException follows.
     */
    public final List list;
    /**
     * May be null, as the subclasses pass null; Holder takes its context from the parent instead.
     */
    public final Context context;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
    }

    public VodAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NewBean.ListBean.VlistBean vod = (NewBean.ListBean.VlistBean) list.get(position);
        holder.bind(vod.getVod_pic(), vod.getVod_name(), vod.getVod_remarks());
    }

    @Override
    public int getItemCount() {
        // Read live from the list, so the count follows its current size.
        return list.size();
    }

    /**
     * One card of item_card: picture, name and remarks. The app's other lists show theirs in it too.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
        }

        public void bind(String pic, String name, String remarks) {
            // Glide.with(itemView) ties the load to the view's host, and into replaces any earlier
            // load on this reused ImageView, so a recycled card does not keep loading an old
            // picture.
            Glide.with(itemView).load(pic).into((ImageView) itemView.findViewById(R.id.card_pic));
            ((TextView) itemView.findViewById(R.id.card_name)).setText(name);
            ((TextView) itemView.findViewById(R.id.card_remarks)).setText(remarks);
        }
    }
}
