/*
 * Connects PayActivity's view fields and click handling to a laid-out view tree, and later
 * disconnects them. The constructor looks up each id in source, stores the typed view in the
 * activity field, and routes clicks on six views to target.onClick. unbind reverses both steps;
 * the private View fields exist so it can remove the listeners it installed.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private PayActivity target;

    private View llYgyView;
    private View leftbtnsView;
    private View llLgyView;
    private View tvPayView;
    private View llYnView;
    private View rlWxpayView;

    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have
        // called setContentView; otherwise the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not a TextView; the quoted description names the field in that error.
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.tvLgyyj = Utils.findRequiredViewAsType(source, R.id.tv_lgyyj, "field 'tvLgyyj'", TextView.class);
        target.tvYgyyj = Utils.findRequiredViewAsType(source, R.id.tv_ygyyj, "field 'tvYgyyj'", TextView.class);
        // A view that is both a field and a click target is looked up once with findRequiredView
        // and then cast, so one description covers both uses.
        view = Utils.findRequiredView(source, R.id.ll_ygy, "field 'llYgy' and method 'onClick'");
        target.llYgy = Utils.castView(view, R.id.ll_ygy, "field 'llYgy'", RelativeLayout.class);
        llYgyView = view;
        // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs,
        // so a quick double tap calls onClick once. All six forward to the same onClick, which
        // gets the clicked view as p0 to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lgy, "field 'llLgy' and method 'onClick'");
        target.llLgy = Utils.castView(view, R.id.ll_lgy, "field 'llLgy'", RelativeLayout.class);
        llLgyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yn, "field 'llYn' and method 'onClick'");
        target.llYn = Utils.castView(view, R.id.ll_yn, "field 'llYn'", RelativeLayout.class);
        llYnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgChooseYgy = Utils.findRequiredViewAsType(source, R.id.img_choose_ygy, "field 'imgChooseYgy'", ImageView.class);
        target.imgChooseLgy = Utils.findRequiredViewAsType(source, R.id.img_choose_lgy, "field 'imgChooseLgy'", ImageView.class);
        target.imgChooseYn = Utils.findRequiredViewAsType(source, R.id.img_choose_yn, "field 'imgChooseYn'", ImageView.class);
        // ivIsWeixin is a CheckedTextView, so any other view class under iv_is_weixin fails the
        // type check here at bind time.
        target.ivIsWeixin = Utils.findRequiredViewAsType(source, R.id.iv_is_weixin, "field 'ivIsWeixin'", CheckedTextView.class);
        target.titleTexts = Utils.findRequiredViewAsType(source, R.id.title_texts, "field 'titleTexts'", TextView.class);
        target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", ScrollView.class);
        target.tvYnyj = Utils.findRequiredViewAsType(source, R.id.tv_ynyj, "field 'tvYnyj'", TextView.class);
        target.tvOutofdate = Utils.findRequiredViewAsType(source, R.id.tv_outofdate, "field 'tvOutofdate'", TextView.class);
        target.llQusTime = Utils.findRequiredViewAsType(source, R.id.ll_qus_time, "field 'llQusTime'", LinearLayout.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", ScrollView.class);
        // leftbtns, tv_pay and rl_wxpay get only a listener and no activity field; the View kept
        // in the binding lets unbind detach it.
        view = Utils.findRequiredView(source, R.id.leftbtns, "method 'onClick'");
        leftbtnsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wxpay, "method 'onClick'");
        rlWxpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // A second unbind throws instead of doing nothing. target is cleared first so that check
        // holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity keeps no views after teardown. A
        // field added to the constructor needs a matching line here.
        target.mTvMoney = null;
        target.tvLgyyj = null;
        target.tvYgyyj = null;
        target.llYgy = null;
        target.llLgy = null;
        target.llYn = null;
        target.imgChooseYgy = null;
        target.imgChooseLgy = null;
        target.imgChooseYn = null;
        target.ivIsWeixin = null;
        target.titleTexts = null;
        target.rlPay = null;
        target.tvYnyj = null;
        target.tvOutofdate = null;
        target.llQusTime = null;
        target.rlVip = null;

        // Each listener captures target, so removing it stops the views from reaching the activity
        // after unbind. These view fields are non-null because the constructor either assigned all
        // six or threw.
        llYgyView.setOnClickListener(null);
        llYgyView = null;
        leftbtnsView.setOnClickListener(null);
        leftbtnsView = null;
        llLgyView.setOnClickListener(null);
        llLgyView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        llYnView.setOnClickListener(null);
        llYnView = null;
        rlWxpayView.setOnClickListener(null);
        rlWxpayView = null;
    }
}
