/*
 * Connects SecretActivity's four view fields to its layout and sends clicks on leftbtn and all
 * five secret rows to target.onViewClicked. Rows 3 to 5 are stored in fields, so showDense can
 * hide them, and they also get listeners. Rows 1 and 2 and leftbtn get listeners only. unbind
 * nulls the fields, removes all six listeners and may run only once.
 */
package com.welnevia.app.kwmhg.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class SecretActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that to reject a second call.
   */
  private SecretActivity target;

  /**
   * Each of the six view7f… fields keeps one clicked view (rows 3, 4 and 5, leftbtn, then rows 1
   * and 2, in declaration order) so unbind can detach its listener.
   */
  private View view7f08012f;

  private View view7f080130;

  private View view7f080131;

  private View view7f0800ca;

  private View view7f08012d;

  private View view7f08012e;

  public SecretActivity_ViewBinding(SecretActivity target) {
    // Lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SecretActivity_ViewBinding(final SecretActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    // findRequiredView throws, naming the field and method, if the id is absent; castView then
    // checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_secret3, "field 'rlSecret3' and method 'onViewClicked'");
    target.rlSecret3 = Utils.castView(view, R.id.rl_secret3, "field 'rlSecret3'", RelativeLayout.class);
    view7f08012f = view;
    // Every listener is a DebouncingOnClickListener, so rapid repeat taps on a row reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret4, "field 'rlSecret4' and method 'onViewClicked'");
    target.rlSecret4 = Utils.castView(view, R.id.rl_secret4, "field 'rlSecret4'", RelativeLayout.class);
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret5, "field 'rlSecret5' and method 'onViewClicked'");
    target.rlSecret5 = Utils.castView(view, R.id.rl_secret5, "field 'rlSecret5'", RelativeLayout.class);
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onViewClicked'");
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows 1 and 2 have no field in the activity; the binding keeps them only so it can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.rl_secret1, "method 'onViewClicked'");
    view7f08012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret2, "method 'onViewClicked'");
    view7f08012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecretActivity target = this.target;
    // Throws when called again after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.rlSecret3 = null;
    target.rlSecret4 = null;
    target.rlSecret5 = null;

    // Listeners are removed as well as references dropped, so the views no longer call into the
    // released activity.
    view7f08012f.setOnClickListener(null);
    view7f08012f = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
    view7f08012e.setOnClickListener(null);
    view7f08012e = null;
  }
}
