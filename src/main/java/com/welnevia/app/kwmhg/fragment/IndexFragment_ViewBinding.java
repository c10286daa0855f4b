/*
 * Binds views from an inflated layout into an IndexFragment and routes their clicks to it. The
 * constructor looks up each required id in source and assigns nine of them to the fragment's
 * fields. It gives tv_tile and eight more views debounced click listeners, and all of them forward
 * to the single target.Click(View), which must tell them apart by view id. The views with
 * listeners are kept in fields here so that unbind can detach them later. unbind may run only once
 * after construction, and a second call throws IllegalStateException.
 */
package com.welnevia.app.kwmhg.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.welnevia.app.kwmhg.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so this field also serves as the already-unbound flag checked there.
   */
  private IndexFragment target;

  /**
   * Each view field below is held only so that unbind can clear its click listener; the fragment
   * gets no reference to these views.
   */
  private View mlksView;

  private View ztView;

  private View ctkView;

  private View scjView;

  private View cjdView;

  private View sxlxView;

  private View bjbView;

  private View tgmjView;

  private View titleView;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // tv_tile is both a bound field and a click source, so it is found once and then cast.
    // findRequiredView throws if the id is absent from source, so a layout missing any id in this
    // constructor fails here. The description string only names the member in that error.
    View view = Utils.findRequiredView(source, R.id.tv_tile, "field 'tvTitle' and method 'Click'");
    target.tvTitle = Utils.castView(view, R.id.tv_tile, "field 'tvTitle'", TextView.class);
    titleView = view;
    // The debouncing listener collapses rapid repeat taps into a single Click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws on a mismatch. Some ids
    // differ from their field names: pb comes from pb_cicyle and tvTotal from tv_totoal.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.vf_1 = Utils.findRequiredViewAsType(source, R.id.vf_1, "field 'vf_1'", ViewFlipper.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb_cicyle, "field 'pb'", BGAProgressBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_totoal, "field 'tvTotal'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinishNum'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);

    // These eight ids are bound for clicks only, and each one routes to the same Click method as
    // the title.
    view = Utils.findRequiredView(source, R.id.index_mlks, "method 'Click'");
    mlksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.index_zt, "method 'Click'");
    ztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.index_ctk, "method 'Click'");
    ctkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.index_scj, "method 'Click'");
    scjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.index_cjd, "method 'Click'");
    cjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.index_sxlx, "method 'Click'");
    sxlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.index_bjb, "method 'Click'");
    bjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.index_tgmj, "method 'Click'");
    tgmjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above.
    this.target = null;

    // Drops the fragment's references to views of this layout.
    target.tvTitle = null;
    target.recycle = null;
    target.vf_1 = null;
    target.pb = null;
    target.tvTotal = null;
    target.tvCollect = null;
    target.tvError = null;
    target.tvFinishNum = null;
    target.tvProgress = null;

    // Removing each listener cuts the path from the view back to target through its anonymous
    // listener class.
    titleView.setOnClickListener(null);
    titleView = null;
    mlksView.setOnClickListener(null);
    mlksView = null;
    ztView.setOnClickListener(null);
    ztView = null;
    ctkView.setOnClickListener(null);
    ctkView = null;
    scjView.setOnClickListener(null);
    scjView = null;
    cjdView.setOnClickListener(null);
    cjdView = null;
    sxlxView.setOnClickListener(null);
    sxlxView = null;
    bjbView.setOnClickListener(null);
    bjbView = null;
    tgmjView.setOnClickListener(null);
    tgmjView = null;
  }
}
