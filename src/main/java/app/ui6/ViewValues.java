/*
 * Passes a presenter's value or visibility to its bound view through the first view contract the
 * view implements, tried in a fixed order. The presenters' ObservableProperty callbacks call these
 * methods, and any view with no matching contract throws ClassCastException.
 */
package app.ui6;

import app.settings.Profile;
import app.view.Toggleable;
import app.view.ValueView;
import app.widgets.Settings2;

/**
 * Hands a presenter's value or visibility to its bound view, whichever view contract the view
 * implements.
 */
public final class ViewValues {
    private ViewValues() {
    }

    public static void setValue(Object view, Object value) {
        // The first match wins, so a view that is both a ValueView and a Profile is set through
        // ValueView.
        if (view instanceof ValueView) {
            ((ValueView) view).setValue(value);
        } else if (view instanceof Profile) {
            ((Profile) view).setValue(value);
        } else if (view instanceof Settings2) {
            ((Settings2) view).setValue(value);
        } else if (view instanceof sm.MutableValue) {
            ((sm.MutableValue) view).setValue(value);
        } else {
            // A null view reaches this line and fails with NullPointerException from getClass.
            throw new ClassCastException(view.getClass().getName() + " cannot show a value");
        }
    }

    public static void setVisible(Object view, boolean visible) {
        // Only Toggleable and Profile are tried here, so a Settings2 or MutableValue view that
        // takes values still throws when shown or hidden.
        if (view instanceof Toggleable) {
            ((Toggleable) view).setVisible(visible);
        } else if (view instanceof Profile) {
            ((Profile) view).setVisible(visible);
        } else {
            throw new ClassCastException(view.getClass().getName() + " cannot be shown or hidden");
        }
    }
}
