/*
 * Binds AdvBean.MsgDTO cards through VodAdapter's holder, with extend as the picture.
 */
package androidx.base;

import androidx.annotation.NonNull;

import com.github.tvbox.osc.beanry.AdvBean;

import java.util.List;

/**
 * The cards of a list screen: each card's image (extend) and name.
 */
public final class CardAdapter extends VodAdapter {

    /**
     * No context is passed; Holder inflates from its parent's context instead.
     */
    public CardAdapter(List items) {
        super(items, null);
    }

    @Override
    public void onBindViewHolder(@NonNull VodAdapter.Holder holder, int position) {
        AdvBean.MsgDTO card = (AdvBean.MsgDTO) list.get(position);
        // Null remarks leave card_remarks empty, because setText(null) shows no text.
        holder.bind(card.extend, card.name, null);
    }
}
