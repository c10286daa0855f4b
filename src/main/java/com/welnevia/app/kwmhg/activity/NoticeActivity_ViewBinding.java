/*
 * Connects NoticeActivity's title and note fields to their views and routes taps on the back and
 * save buttons to its single onViewClicked handler, which branches on the view id. References to
 * the two clickable views are kept so that unbind can detach their listeners as well as null the
 * fields.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View leftbtnView;

  private View tvSaveView;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    target.ecNotice = Utils.findRequiredViewAsType(source, R.id.ec_notice, "field 'ecNotice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onViewClicked'");
    leftbtnView = view;
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread,
    // has run, which damps rapid double taps on either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.ecNotice = null;

    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
