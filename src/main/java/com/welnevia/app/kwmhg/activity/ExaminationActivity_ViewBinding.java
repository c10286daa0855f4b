/*
 * Wires the views of ExaminationActivity's layout to its fields and its single click handler, and
 * later undoes that wiring. The constructor looks up each view under the given root and casts the
 * typed ones into the activity's fields. It keeps all seven clickable views in private fields so
 * unbind can reach them again. Every tap goes to target.onViewClicked(View), which tells the views
 * apart by id. unbind must follow construction and may run only once; it nulls the activity's
 * fields and removes each listener.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor, kept only so
   * unbind can clear its listener; the names are used as they stand.
   */
  private View view2131231003;

  private View view2131230922;

  private View view2131231151;

  private View view2131231123;

  private View view2131231205;

  private View view2131231005;

  private View view2131231004;

  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Uses the window's decor view as the search root, so it only works after the content view is
    // set, and every required id must be in that layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // rl_desc1 is both stored on the activity and made clickable, so it is looked up once and then
    // cast rather than found twice.
    view = Utils.findRequiredView(source, R.id.rl_desc1, "field 'rlDesc1' and method 'onViewClicked'");
    target.rlDesc1 = Utils.castView(view, R.id.rl_desc1, "field 'rlDesc1'", RelativeLayout.class);
    view2131231003 = view;
    // The debouncing listener swallows rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // leftbtn and the views after it get no field on the activity; each is found only to attach
    // the shared forwarding listener.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onViewClicked'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onViewClicked'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transcript, "method 'onViewClicked'");
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc3, "method 'onViewClicked'");
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc2, "method 'onViewClicked'");
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.tvNum = null;
    target.ivType = null;
    target.rlDesc1 = null;
    target.view1 = null;

    // Removing the listeners, not just dropping the references, stops a view that lives on from
    // keeping the activity reachable through its anonymous listener.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
  }
}
