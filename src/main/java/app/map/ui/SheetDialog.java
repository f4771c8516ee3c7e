/*
 * A view binder for the given activity and resource whose setVisible ignores every request.
 */
package app.map.ui;

import android.app.Activity;

import app.ui.binding.ViewBinder;

public final class SheetDialog extends ViewBinder {
    public SheetDialog(final Activity activity, final int resId) {
        super(activity, resId);
    }
    
    @Override
    public final void setVisible(final boolean b) {
    }
}
