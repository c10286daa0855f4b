/*
 * Wires AboutActivity to its views. The constructor fills titleText and gives four views a
 * debounced click listener that forwards each click to target.onClick. It keeps a reference to
 * each of those views so unbind can detach the listener later, and unbind undoes all of this
 * exactly once.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View leftbtnView;

  private View rlYsView;

  private View rlYfxyView;

  private View rlSmView;

  /**
   * Searches from the window's decor view, so this form works only after the activity's content
   * view has been set.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout.
    // The error message names the field or method that needed it.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftbtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one already being handled,
    // so a quick double tap on a row opens its page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ys, "method 'onClick'");
    rlYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yfxy, "method 'onClick'");
    rlYfxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sm, "method 'onClick'");
    rlSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The target reference doubles as the bound flag. After the first unbind it is null, so a
    // second call throws instead of clearing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;

    // Each listener is detached before its view reference is dropped, so the views no longer hold
    // a listener that reaches the activity.
    leftbtnView.setOnClickListener(null);
    leftbtnView = null;
    rlYsView.setOnClickListener(null);
    rlYsView = null;
    rlYfxyView.setOnClickListener(null);
    rlYfxyView = null;
    rlSmView.setOnClickListener(null);
    rlSmView = null;
  }
}
