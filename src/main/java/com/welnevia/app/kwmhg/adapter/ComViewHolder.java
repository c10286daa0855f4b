package com.welnevia.app.kwmhg.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ComViewHolder extends RecyclerView.ViewHolder {

    public ComViewHolder(View itemView) {
        super(itemView);
    }

    /** position is the row's position as the RecyclerView lays it out (header rows included). */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
