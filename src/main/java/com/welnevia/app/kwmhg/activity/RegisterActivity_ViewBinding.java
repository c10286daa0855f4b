/*
 * Wires RegisterActivity's annotated fields to the views in its layout and routes clicks on
 * iv_reg, btn_click and leftbtn to target.onClick. The constructor looks up each view under the
 * source view. unbind reverses all of it by nulling the fields and detaching the three listeners,
 * and it may be called only once.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * view7f0800bd, view7f080041 and view7f0800ca keep the iv_reg, btn_click and leftbtn views so
   * unbind can remove their listeners; leftbtn has no field in the activity and is held only here.
   */
  private View view7f0800bd;

  private View view7f080041;

  private View view7f0800ca;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binding an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    target.editTextRegTel = Utils.findRequiredViewAsType(source, R.id.editText_reg_tel, "field 'editTextRegTel'", EditText.class);
    target.editTextRegPassword = Utils.findRequiredViewAsType(source, R.id.editText_reg_password, "field 'editTextRegPassword'", EditText.class);
    target.etReg = Utils.findRequiredViewAsType(source, R.id.et_reg, "field 'etReg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reg, "field 'ivReg' and method 'onClick'");
    target.ivReg = Utils.castView(view, R.id.iv_reg, "field 'ivReg'", ImageView.class);
    view7f0800bd = view;
    // DebouncingOnClickListener drops a repeat click that comes in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtHabit = Utils.findRequiredViewAsType(source, R.id.editText_reg_habit, "field 'mEtHabit'", EditText.class);
    target.mEtRPwd = Utils.findRequiredViewAsType(source, R.id.editText_re_password, "field 'mEtRPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onClick'");
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", Button.class);
    view7f080041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.editTextRegTel = null;
    target.editTextRegPassword = null;
    target.etReg = null;
    target.ivReg = null;
    target.mEtHabit = null;
    target.mEtRPwd = null;
    target.btnClick = null;

    view7f0800bd.setOnClickListener(null);
    view7f0800bd = null;
    view7f080041.setOnClickListener(null);
    view7f080041 = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
  }
}
