/*
 * Connects CollectActivity to its layout: each required view is looked up by id, cast, stored in
 * the matching activity field, and the clickable ones get listeners that all route to
 * onViewClicked. The single-argument constructor uses the window's decor view as the root, so it
 * only finds views once the content view has been set. unbind reverses everything: it clears the
 * fields, removes the listeners and marks the binder spent.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;
import com.welnevia.app.kwmhg.view.MyViewPager;

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private CollectActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach those listeners again.
   */
  private View rlLeftClickView;
  private View rlRightClickView;
  private View tvCardClickView;
  private View tvAnswerClickView;
  private View tvCollectClickView;
  private View tvErrorClickView;
  private View tvPractiseClickView;

  /**
   * Searches the whole window via its decor view, so it must run after setContentView or the
   * required lookups will fail.
   */
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftClickView = view;
    // Each listener forwards the clicked view to onViewClicked, where the view id picks the
    // action; the debouncing base class guards against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHearder = Utils.findRequiredViewAsType(source, R.id.rl_hearder, "field 'rlHearder'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    target.tvDoNum = Utils.findRequiredViewAsType(source, R.id.tv_do_num, "field 'tvDoNum'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.my_view_page, "field 'myViewPage'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onViewClicked'");
    target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
    tvCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer' and method 'onViewClicked'");
    target.tvAnswer = Utils.castView(view, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    tvAnswerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.noitemText = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'noitemText'", TextView.class);
    target.noitemview = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'noitemview'", LinearLayout.class);
    target.scXian = Utils.findRequiredView(source, R.id.sc_xian, "field 'scXian'");
    target.collrl = Utils.findRequiredViewAsType(source, R.id.collrl, "field 'collrl'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // tv_practise has no field in the activity and is looked up only so its click can be routed.
    view = Utils.findRequiredView(source, R.id.tv_practise, "method 'onViewClicked'");
    tvPractiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.rlLeft = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.rlHearder = null;
    target.tvType = null;
    target.tvDoNum = null;
    target.rlType = null;
    target.myViewPage = null;
    target.tvCard = null;
    target.tvAnswer = null;
    target.tvCollect = null;
    target.tvError = null;
    target.llBottom = null;
    target.noitemText = null;
    target.noitemview = null;
    target.scXian = null;
    target.collrl = null;
    target.ivLeft = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
    tvCardClickView.setOnClickListener(null);
    tvCardClickView = null;
    tvAnswerClickView.setOnClickListener(null);
    tvAnswerClickView = null;
    tvCollectClickView.setOnClickListener(null);
    tvCollectClickView = null;
    tvErrorClickView.setOnClickListener(null);
    tvErrorClickView = null;
    tvPractiseClickView.setOnClickListener(null);
    tvPractiseClickView = null;
  }
}
