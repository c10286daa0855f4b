/*
 * Fills the messages tab once, when its view is created. It loads every stored message row, shows
 * the empty view only when there are none, and binds each row's name, time and avatar into a list
 * item. Nothing reloads the list while the view lives, so rows saved later appear on the next
 * initView.
 */
package com.welnevia.app.kwmhg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.adapter.ComViewHolder;
import com.welnevia.app.kwmhg.adapter.CommonRecyAdapter;
import com.welnevia.app.kwmhg.base.MyApplication;
import com.welnevia.app.kwmhg.base.ParentFragment;
import com.welnevia.app.kwmhg.bean.BuyMsgInfo;

import java.util.List;

/**
 * Messages tab: the purchase messages the home tab cached in the BuyMsgInfo table, one item_gundong
 * row each, or the empty view.
 */
public class MsgFragment extends ParentFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        // Read on the calling thread; an empty table gives an empty list, so the adapter still
        // gets a list.
        List<BuyMsgInfo> msgs = MyApplication.getDaoSession().getBuyMsgInfoDao().loadAll();
        view.findViewById(R.id.msg_empty).setVisibility(msgs.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = view.findViewById(R.id.msg_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new CommonRecyAdapter<BuyMsgInfo>(getActivity(), msgs, R.layout.item_gundong) {
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, BuyMsgInfo msg) {
                View row = holder.itemView;
                ((TextView) row.findViewById(R.id.tv_user)).setText(msg.getUserName());
                ((TextView) row.findViewById(R.id.tv_date)).setText(msg.getTimeStr());
                // A null URL falls back to the bundled head12 image, and the Object cast gives
                // both branches one type for Glide's load. An empty string is passed through as a
                // URL.
                Glide.with(getActivity()).load(msg.getUserImg() == null ? (Object) R.mipmap.head12 : msg.getUserImg())
                        .into((ImageView) row.findViewById(R.id.buy_icon));
            }

            @Override
            protected ComViewHolder setComViewHolder(View item, int viewType) {
                return new ComViewHolder(item);
            }
        });
        return view;
    }
}
