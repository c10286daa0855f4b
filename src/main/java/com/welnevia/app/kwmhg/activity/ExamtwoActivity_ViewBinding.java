/*
 * Connects ExamtwoActivity's seven display fields to views in its layout. It also routes taps on
 * the back button, the start button and the user area to the activity's onViewClicked. The
 * constructor assigns the fields first, then keeps each clickable view in a private field. unbind
 * clears both and may run only once.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class ExamtwoActivity_ViewBinding implements Unbinder {
  private ExamtwoActivity target;

  /**
   * These three view fields exist only so unbind can detach the listeners; their names are used as
   * they stand.
   */
  private View view2131230922;

  private View view2131231136;

  private View view2131231031;

  public ExamtwoActivity_ViewBinding(ExamtwoActivity target) {
    // Searching from the decor view requires the content view to be set already, which
    // ExamtwoActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ExamtwoActivity_ViewBinding(final ExamtwoActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvExamSubject = Utils.findRequiredViewAsType(source, R.id.tv_exam_subject, "field 'tvExamSubject'", TextView.class);
    target.tvTixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
    // None of the clickable views is stored on the activity; each is found only to give it a
    // debounced listener that forwards to onViewClicked, where the view id picks the action.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onViewClicked'");
    view2131230922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_start, "method 'onViewClicked'");
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamtwoActivity target = this.target;
    // target is nulled just below, so a repeat call throws here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.ivHead = null;
    target.userName = null;
    target.tvAccount = null;
    target.tvDesc = null;
    target.tvExamSubject = null;
    target.tvTixing = null;

    // Detaching each listener drops the anonymous object that holds the activity, then the view
    // reference itself is cleared.
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}
