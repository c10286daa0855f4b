/*
 * Fills MainActivity's five bound view fields by looking up each id under a root view and casting
 * the result to the field's type, and clears the fields again on unbind.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mHomeContent = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'mHomeContent'", FrameLayout.class);
    target.rbMain = Utils.findRequiredViewAsType(source, R.id.rb_main, "field 'rbMain'", RadioButton.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target null and throws, so the bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeContent = null;
    target.rbMain = null;
    target.rbMessage = null;
    target.rbMy = null;
    target.rgMain = null;
  }
}
