/*
 * Connects a MineFragment to its inflated layout. The constructor looks up six display views and
 * writes them straight into the fragment's fields. It then finds thirteen clickable views and
 * routes every click to the one method target.onViewClicked, passing the clicked view so that
 * method can tell them apart by id. The clickable views are kept in this object's own fields only
 * so unbind can detach their listeners. Construction and unbind pair up: unbind clears both sets
 * of references, and a second unbind throws.
 */
package com.welnevia.app.kwmhg.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses that as its already-cleared test.
     */
    private MineFragment target;

    /**
     * Held here, not in the fragment, only so unbind can remove the listeners.
     */
    private View indexSetView;
    private View mineVipView;
    private View mineCzztjlView;
    private View mineBzyfkView;
    private View mineQhkcView;
    private View mineAboutUsView;
    private View minePraseView;
    private View mineSaveErrorView;
    private View tvMyCollectView;
    private View tvMyErrorView;
    private View tvMyNoteView;
    private View rlUserView;
    private View mineKefuView;

    /**
     * source is the inflated root; every lookup below searches it by id, so each id must exist in
     * that layout.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view; its value is copied into a field before the next lookup
        // overwrites it.
        View view;
        // Fails with an exception naming the field when the id is missing or the view has another
        // type. A layout edit that drops or retypes one of these views therefore breaks binding at
        // once instead of leaving a null field.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvSaveError = Utils.findRequiredViewAsType(source, R.id.tv_save_error, "field 'tvSaveError'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        // The description string only feeds the error message when the view is missing.
        view = Utils.findRequiredView(source, R.id.index_set, "method 'onViewClicked'");
        indexSetView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier
        // one, from any such listener, has been released on the main thread, so a quick double tap
        // gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining blocks repeat this wiring and differ only in id and field.
        view = Utils.findRequiredView(source, R.id.mine_vip, "method 'onViewClicked'");
        mineVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_czztjl, "method 'onViewClicked'");
        mineCzztjlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_bzyfk, "method 'onViewClicked'");
        mineBzyfkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_qhkc, "method 'onViewClicked'");
        mineQhkcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_about_us, "method 'onViewClicked'");
        mineAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_prase, "method 'onViewClicked'");
        minePraseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_save_error, "method 'onViewClicked'");
        mineSaveErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_collect, "method 'onViewClicked'");
        tvMyCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_error, "method 'onViewClicked'");
        tvMyErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_note, "method 'onViewClicked'");
        tvMyNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
        rlUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_kefu, "method 'onViewClicked'");
        mineKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        MineFragment target = this.target;
        // So unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment code that reads these fields after unbind gets null and must check for it.
        target.ivUserHead = null;
        target.tvUserPhone = null;
        target.tvSaveError = null;
        target.tvNickName = null;
        target.tvUserName = null;
        target.tvVipTime = null;

        // Each listener is removed before the reference is dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        indexSetView.setOnClickListener(null);
        indexSetView = null;
        mineVipView.setOnClickListener(null);
        mineVipView = null;
        mineCzztjlView.setOnClickListener(null);
        mineCzztjlView = null;
        mineBzyfkView.setOnClickListener(null);
        mineBzyfkView = null;
        mineQhkcView.setOnClickListener(null);
        mineQhkcView = null;
        mineAboutUsView.setOnClickListener(null);
        mineAboutUsView = null;
        minePraseView.setOnClickListener(null);
        minePraseView = null;
        mineSaveErrorView.setOnClickListener(null);
        mineSaveErrorView = null;
        tvMyCollectView.setOnClickListener(null);
        tvMyCollectView = null;
        tvMyErrorView.setOnClickListener(null);
        tvMyErrorView = null;
        tvMyNoteView.setOnClickListener(null);
        tvMyNoteView = null;
        rlUserView.setOnClickListener(null);
        rlUserView = null;
        mineKefuView.setOnClickListener(null);
        mineKefuView = null;
    }
}
