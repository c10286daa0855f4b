/*
 * Connects an ExamFragment.ViewHolder to its row view: the constructor looks up the
 * CheckedTextView and RelativeLayout by id and stores them in the holder's fields, and unbind
 * clears those fields and drops the stored target.
 */
package com.welnevia.app.kwmhg.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class ExamFragment$ViewHolder_ViewBinding implements Unbinder {
  private ExamFragment.ViewHolder target;

  public ExamFragment$ViewHolder_ViewBinding(ExamFragment.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CheckedTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.relativeLayout = null;
  }
}
