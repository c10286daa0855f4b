/*
 * Binds SetActivity's title and three row fields from a laid-out view tree and sends clicks from
 * five views to target.onClick; unbind reverses this. Bind after setContentView, and unbind only
 * once.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    private View leftbtnView;
    private View rlOutView;
    private View rlCleanginView;
    private View rlLogoutView;
    private View rlModifyView;

    public SetActivity_ViewBinding(SetActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // Lookups throw IllegalStateException naming the field when an id is missing or its view
        // has another class, so a layout change fails here at bind time.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
        // Field names differ from the ids: rlLogOut is rl_logout and rlModifyPwd is rl_modify. The
        // id constant is what ties each field to the layout.
        view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogOut' and method 'onClick'");
        target.rlLogOut = Utils.castView(view, R.id.rl_logout, "field 'rlLogOut'", RelativeLayout.class);
        rlLogoutView = view;
        // Every listener forwards to the one onClick, which gets the clicked view as p0. The
        // debouncing wrapper drops a repeat click that arrives before its posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_out, "field 'rlOut' and method 'onClick'");
        target.rlOut = Utils.castView(view, R.id.rl_out, "field 'rlOut'", RelativeLayout.class);
        rlOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_modify, "field 'rlModifyPwd' and method 'onClick'");
        target.rlModifyPwd = Utils.castView(view, R.id.rl_modify, "field 'rlModifyPwd'", RelativeLayout.class);
        rlModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // leftbtn and rl_cleangin take clicks but have no field on the activity; only the View
        // kept here lets unbind detach them.
        view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
        leftbtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cleangin, "method 'onClick'");
        rlCleanginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // Throws on a second call; target is nulled first so that check works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.rlLogOut = null;
        target.rlOut = null;
        target.rlModifyPwd = null;

        // Removing the five listeners drops their captured reference to target. The views are
        // non-null because the constructor either set all five or threw.
        leftbtnView.setOnClickListener(null);
        leftbtnView = null;
        rlOutView.setOnClickListener(null);
        rlOutView = null;
        rlCleanginView.setOnClickListener(null);
        rlCleanginView = null;
        rlLogoutView.setOnClickListener(null);
        rlLogoutView = null;
        rlModifyView.setOnClickListener(null);
        rlModifyView = null;
    }
}
