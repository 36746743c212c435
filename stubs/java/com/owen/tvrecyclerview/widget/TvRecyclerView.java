// Stand-in for the TV RecyclerView library's list, which no registry serves: a plain RecyclerView.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {
    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
