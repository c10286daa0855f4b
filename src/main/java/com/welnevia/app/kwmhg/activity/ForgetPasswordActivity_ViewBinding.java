/*
 * Finds the password-reset screen's views inside the given root and stores them in the activity's
 * fields. It also sends clicks on iv_reg, leftbtn and btn_click to the activity's onClick. The
 * constructor does every lookup at once, so the layout must already be in place. unbind reverses
 * each step and may run only once.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f080069;

  private View view7f0801ef;

  private View view7f080034;

  /**
   * Uses the window's decor view as the root, so it works only after the activity has set its
   * content view.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    target.editTextRegTel = Utils.findRequiredViewAsType(source, R.id.editText_reg_tel, "field 'editTextRegTel'", EditText.class);
    target.editTextRegPassword = Utils.findRequiredViewAsType(source, R.id.editText_reg_password, "field 'editTextRegPassword'", EditText.class);
    target.etReg = Utils.findRequiredViewAsType(source, R.id.et_reg, "field 'etReg'", EditText.class);
    // iv_reg is both stored in a field and clickable. It is looked up untyped first and cast
    // afterwards, so a missing or wrongly typed view fails the binding here.
    view = Utils.findRequiredView(source, R.id.iv_reg, "field 'ivReg' and method 'onClick'");
    target.ivReg = Utils.castView(view, R.id.iv_reg, "field 'ivReg'", ImageView.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtHabit = Utils.findRequiredViewAsType(source, R.id.editText_reg_habit, "field 'mEtHabit'", EditText.class);
    target.mEtRPwd = Utils.findRequiredViewAsType(source, R.id.editText_re_password, "field 'mEtRPwd'", EditText.class);
    // leftbtn and btn_click get no field in the activity. All three clickable views share one
    // onClick, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_click, "method 'onClick'");
    view7f080034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.editTextRegTel = null;
    target.editTextRegPassword = null;
    target.etReg = null;
    target.ivReg = null;
    target.mEtHabit = null;
    target.mEtRPwd = null;

    // Removing the listeners drops their reference to the activity, which would otherwise stay
    // reachable through the views.
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f080034.setOnClickListener(null);
    view7f080034 = null;
  }
}
