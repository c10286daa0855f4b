/*
 * Connects a FirstDialog's four clickable text views to its onViewClicked handler and undoes that
 * in unbind. The constructor looks up each view by id and fails at once if one is missing. It
 * keeps each view only so that unbind can clear its listener. unbind detaches all four listeners
 * and drops the dialog, and it may run only once.
 */
package com.welnevia.app.kwmhg.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class FirstDialog_ViewBinding implements Unbinder {
    private FirstDialog target;

    private View tvAgreeView;
    private View tvLiulanView;
    private View tvYinsiView;
    private View tvXieyiView;

    /** A dialog's views are looked up under its window's decor view, after setContentView. */
    public FirstDialog_ViewBinding(FirstDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FirstDialog_ViewBinding(final FirstDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this method when the id is absent
        // from the layout, instead of returning null.
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        tvAgreeView = view;
        // The debouncing listener ignores further clicks until the main thread runs its posted
        // reset, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four views share one handler, which tells them apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_liulan, "method 'onViewClicked'");
        tvLiulanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
        tvYinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
        tvXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FirstDialog target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners releases the anonymous classes that hold target, so the views no
        // longer keep the dialog reachable.
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
        tvLiulanView.setOnClickListener(null);
        tvLiulanView = null;
        tvYinsiView.setOnClickListener(null);
        tvYinsiView = null;
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
    }
}
