/*
 * Connects AnswerPopWindowCollect.ViewHolder to its row layout: it looks up the tv_title
 * CheckedTextView and stores it in mTvNumber, and unbind clears it, so calling unbind twice
 * throws.
 */
package com.welnevia.app.kwmhg.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

/**
 * Binds tv_title to mTvNumber for AnswerPopWindowCollect.ViewHolder.
 */
public class AnswerPopWindowCollect$ViewHolder_ViewBinding implements Unbinder {
  private AnswerPopWindowCollect.ViewHolder target;

  public AnswerPopWindowCollect$ViewHolder_ViewBinding(AnswerPopWindowCollect.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming field 'mTvNumber' when the id is absent or is
    // not a CheckedTextView.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvNumber'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    AnswerPopWindowCollect.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
  }
}
