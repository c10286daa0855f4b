/*
 * onCreateViewHolder inflates the row layout, asks the subclass for a holder and attaches an
 * item-click forwarder. onBindViewHolder hands the list element at that position to onBindItem.
 */
package com.welnevia.app.kwmhg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter over a caller-owned list: every row inflates layoutId, subclasses make the holder
 * and bind it.
 */
public abstract class CommonRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * Stored by reference, so callers change the list and then call a notify method. The item
     * count follows the list's current size.
     */
    private List<T> mList;
    private int mLayoutId;
    private ComViewHolder.OnItemClickListener mListener;

    public CommonRecyAdapter(Context context, List<T> list, int layoutId) {
        mContext = context;
        mList = list;
        mLayoutId = layoutId;
    }

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position, T t);

    protected abstract ComViewHolder setComViewHolder(View view, int viewType);

    public void setOnItemClickListener(ComViewHolder.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final ComViewHolder holder = setComViewHolder(view, viewType);
        // Attached once per holder. It reads getLayoutPosition at click time, so a recycled holder
        // reports its current row. With no listener set, clicks do nothing. A subclass that sets
        // its own itemView listener replaces this one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(holder.getLayoutPosition(), v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
