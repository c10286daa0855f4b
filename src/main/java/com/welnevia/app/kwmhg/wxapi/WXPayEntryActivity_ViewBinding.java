/*
 * Binds the three views that WXPayEntryActivity uses to its fields by id, and clears them again on
 * unbind.
 */
package com.welnevia.app.kwmhg.wxapi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
    private WXPayEntryActivity target;

    public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
        // Without an explicit root view, lookups run against the window's decor view, so
        // setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
        this.target = target;

        // Throws if a view with this id is missing or has a different type; the quoted field name
        // appears in that error.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.leftbtn, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'tvTitle'", TextView.class);
        target.mRlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'mRlVip'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WXPayEntryActivity target = this.target;
        // The target is cleared on the first unbind, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.mRlVip = null;
    }
}
