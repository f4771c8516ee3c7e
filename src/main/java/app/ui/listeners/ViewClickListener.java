package app.ui.listeners;

import android.view.View;

import app.customer.ui.ChevronView;

/**
 * A click listener whose kind picks what a click does. Kind 6 flips the chevron (target) of an
 * expandable container; other kinds do nothing.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final View view;

    public ViewClickListener(int kind, Object target, View view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (kind == 6) {
            ChevronView chevron = (ChevronView) target;
            chevron.setValue(!chevron.expanded);
        }
    }
}
