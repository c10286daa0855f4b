/*
 * Fills the four text views of an IndexFragment list row holder from the row's view, and clears
 * them again on unbind.
 */
package com.welnevia.app.kwmhg.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmhg.R;

public class IndexFragment$ViewHolder_ViewBinding implements Unbinder {
    private IndexFragment.ViewHolder target;

    public IndexFragment$ViewHolder_ViewBinding(IndexFragment.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with the field description if the id is absent or the view is not a
        // TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNandu = Utils.findRequiredViewAsType(source, R.id.tv_nandu, "field 'tvNandu'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", TextView.class);
    }

    @Override
    public void unbind() {
        IndexFragment.ViewHolder target = this.target;
        // Unbinding twice fails here, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNandu = null;
        target.tvDate = null;
        target.go = null;
    }
}
