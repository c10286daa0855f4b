/*
 * Runs when AnswerPopWindowError.ViewHolder calls ButterKnife.bind, which finds this class by its
 * name; the constructor fills the holder's field and unbind undoes it exactly once.
 */
package com.welnevia.app.kwmhg.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

/**
 * Binds mTvNumber of one ViewHolder to its tv_title view and clears it again.
 */
public class AnswerPopWindowError$ViewHolder_ViewBinding implements Unbinder {
  private AnswerPopWindowError.ViewHolder target;

  public AnswerPopWindowError$ViewHolder_ViewBinding(AnswerPopWindowError.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvNumber'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    AnswerPopWindowError.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
  }
}
