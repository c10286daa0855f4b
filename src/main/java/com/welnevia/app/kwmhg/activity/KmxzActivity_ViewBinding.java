/*
 * Binds the course-selection screen. It stores titletext, the seven course rows and tv_edit in
 * KmxzActivity's fields. Clicks on those eight clickable views and on leftbtn all go to
 * onViewClicked, which switches on the clicked view's id. Construction needs the content view
 * already set. unbind clears the fields and removes each listener, and it may run only once.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class KmxzActivity_ViewBinding implements Unbinder {
  private KmxzActivity target;

  /**
   * Each of these fields keeps a clickable view only so unbind can later remove its listener.
   */
  private View viewTvTitle1;

  private View viewTvTitle2;

  private View viewTvTitle3;

  private View viewTvTitle4;

  private View viewTvTitle5;

  private View viewTvTitle6;

  private View viewTvTitle7;

  private View viewTvEdit;

  private View leftbtnView;

  /**
   * Uses the window's decor view as the root, so it works only once KmxzActivity has called
   * setContentView.
   */
  public KmxzActivity_ViewBinding(KmxzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KmxzActivity_ViewBinding(final KmxzActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    // Each row is fetched untyped, cast to TextView, remembered and given a debouncing listener. A
    // missing id or a view that is not a TextView fails the binding at once. The same four steps
    // repeat for rows 2 to 7 and for tv_edit.
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    viewTvTitle1 = view;
    // The debouncing listener ignores taps that follow too quickly on an earlier one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    viewTvTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3' and method 'onViewClicked'");
    target.tvTitle3 = Utils.castView(view, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    viewTvTitle3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title4, "field 'tvTitle4' and method 'onViewClicked'");
    target.tvTitle4 = Utils.castView(view, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    viewTvTitle4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title5, "field 'tvTitle5' and method 'onViewClicked'");
    target.tvTitle5 = Utils.castView(view, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    viewTvTitle5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title6, "field 'tvTitle6' and method 'onViewClicked'");
    target.tvTitle6 = Utils.castView(view, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    viewTvTitle6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title7, "field 'tvTitle7' and method 'onViewClicked'");
    target.tvTitle7 = Utils.castView(view, R.id.tv_title7, "field 'tvTitle7'", TextView.class);
    viewTvTitle7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // leftbtn has no field in KmxzActivity; it is looked up only to forward its clicks, which
    // onViewClicked turns into finish.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onViewClicked'");
    leftbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KmxzActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, KmxzActivity's view fields are null, so its code must not touch them once
    // unbound.
    target.titletext = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvTitle6 = null;
    target.tvTitle7 = null;
    target.tvEdit = null;

    // Removing each listener drops its reference to KmxzActivity, which the views would otherwise
    // keep reachable.
    viewTvTitle1.setOnClickListener(null);
    viewTvTitle1 = null;
    viewTvTitle2.setOnClickListener(null);
    viewTvTitle2 = null;
    viewTvTitle3.setOnClickListener(null);
    viewTvTitle3 = null;
    viewTvTitle4.setOnClickListener(null);
    viewTvTitle4 = null;
    viewTvTitle5.setOnClickListener(null);
    viewTvTitle5 = null;
    viewTvTitle6.setOnClickListener(null);
    viewTvTitle6 = null;
    viewTvTitle7.setOnClickListener(null);
    viewTvTitle7 = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
  }
}
