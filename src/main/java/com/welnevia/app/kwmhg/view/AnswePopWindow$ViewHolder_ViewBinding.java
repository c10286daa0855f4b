/*
 * Connects AnswePopWindow.ViewHolder to its row layout: the constructor finds the tv_title
 * CheckedTextView in the row view and stores it in mTvNumber, and unbind clears that reference, so
 * a second unbind call throws.
 */
package com.welnevia.app.kwmhg.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

/**
 * Binds tv_title to mTvNumber for AnswePopWindow.ViewHolder.
 */
public class AnswePopWindow$ViewHolder_ViewBinding implements Unbinder {
  private AnswePopWindow.ViewHolder target;

  public AnswePopWindow$ViewHolder_ViewBinding(AnswePopWindow.ViewHolder target, View source) {
    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvNumber'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    AnswePopWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
  }
}
