/*
 * Connects EnterActivity's annotated fields and click handler to its inflated layout in the form
 * ButterKnife uses. The constructor looks up each required view, casts it into the activity's
 * field and, for clickable views, installs a DebouncingOnClickListener that forwards to
 * target.onClick, where the view id picks the action. The raw View references kept here let unbind
 * remove those listeners after it has nulled the activity's view fields; a second unbind throws.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class EnterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings have already been released.
   */
  private EnterActivity target;

  private View btnLoginView;
  private View regNowView;
  private View passwordDelView;
  private View telDelView;
  private View weixinView;
  private View tipView;
  private View userView;
  private View protocolView;
  /**
   * Kept only so unbind can clear its listener; tv_forget_password has no field in the activity,
   * only a click case.
   */
  private View forgetPasswordView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content can be
   * found.
   */
  public EnterActivity_ViewBinding(EnterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterActivity_ViewBinding(final EnterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Each clickable view is found once and kept twice: cast into the activity's field and as the
    // raw View whose listener unbind clears later.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores further clicks on any of these listeners until the main
    // thread runs its re-enable post, which filters rapid double taps such as a second login
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_reg_now, "field 'textViewRegNow' and method 'onClick'");
    target.textViewRegNow = Utils.castView(view, R.id.textView_reg_now, "field 'textViewRegNow'", TextView.class);
    regNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_password_del, "field 'imagePasswordDel' and method 'onClick'");
    target.imagePasswordDel = Utils.castView(view, R.id.image_password_del, "field 'imagePasswordDel'", ImageView.class);
    passwordDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_tel_del, "field 'imageTelDel' and method 'onClick'");
    target.imageTelDel = Utils.castView(view, R.id.image_tel_del, "field 'imageTelDel'", ImageView.class);
    telDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixing' and method 'onClick'");
    target.btnWeixing = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixing'", ImageView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tip, "field 'btnTip' and method 'onClick'");
    target.btnTip = Utils.castView(view, R.id.btn_tip, "field 'btnTip'", TextView.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uesr, "field 'btnUesr' and method 'onClick'");
    target.btnUesr = Utils.castView(view, R.id.btn_uesr, "field 'btnUesr'", TextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ch_protocal, "field 'mChProtocal' and method 'onClick'");
    target.mChProtocal = Utils.castView(view, R.id.ch_protocal, "field 'mChProtocal'", CheckedTextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click method is bound for this id, so the description names no field.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterActivity target = this.target;
    // Calling unbind a second time is an error, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.textViewRegNow = null;
    target.imagePasswordDel = null;
    target.imageTelDel = null;
    target.btnWeixing = null;
    target.btnTip = null;
    target.btnUesr = null;
    target.mChProtocal = null;

    // Listeners are removed through the kept View references, which stay valid even though the
    // activity's fields were just nulled.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    regNowView.setOnClickListener(null);
    regNowView = null;
    passwordDelView.setOnClickListener(null);
    passwordDelView = null;
    telDelView.setOnClickListener(null);
    telDelView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    tipView.setOnClickListener(null);
    tipView = null;
    userView.setOnClickListener(null);
    userView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
