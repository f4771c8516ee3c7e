package app.widgets;

import android.text.InputFilter;
import android.widget.TextView;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui.binding.ViewBinder;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;

/**
 * Presenter of a text input with a length range: the longest text the view accepts (maxLength)
 * and the shortest one that counts as complete (minLength). Both are kept while unbound; the
 * maximum is pushed to the view as a length filter when it binds.
 */
public final class InputLengthModel extends BindablePresenter {
    public final Length minLength = new Length(createProperty((view, length) -> { }));
    public final Length maxLength = new Length(createProperty((view, length) -> showMaxLength(view, (Integer) length)));

    public InputLengthModel(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    static void showMaxLength(Object view, Integer length) {
        Object textView = view instanceof ViewBinder ? ((ViewBinder) view).view : view;
        if (length != null && textView instanceof TextView) {
            ((TextView) textView).setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        }
    }

    /** One length bound; null means none. */
    public static final class Length {
        public final ObservableProperty property;

        Length(ObservableProperty property) {
            this.property = property;
        }

        public void set(Integer length) {
            property.update(length);
        }
    }
}
