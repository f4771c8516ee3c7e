package app.widgets;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;

/**
 * Presenter of a text input field: its hint, its helper text and its input type flags
 * (android.text.InputType values). They are kept while unbound and pushed to the view when it
 * binds; the view is a material TextInputLayout or a plain TextView.
 */
public class TextInputView extends BindablePresenter {
    public final ObservableProperty hintProperty = createProperty((view, hint) -> showHint(view, (String) hint));
    public final ObservableProperty helperTextProperty =
            createProperty((view, text) -> showHelperText(view, (String) text));
    public final ObservableProperty inputFlagsProperty =
            createProperty((view, flags) -> showInputFlags(view, (Integer) flags));

    public TextInputView(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public final void setHint(String hint) {
        hintProperty.update(hint);
    }

    public final void setHelperText(String text) {
        helperTextProperty.update(text);
    }

    public final void setInputFlags(Integer flags) {
        inputFlagsProperty.update(flags);
    }

    static void showHint(Object view, String hint) {
        view = ((app.ui.binding.ViewBinder) view).view;
        if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setHint(hint);
        } else {
            ((TextView) view).setHint(hint);
        }
    }

    static void showHelperText(Object view, String text) {
        view = ((app.ui.binding.ViewBinder) view).view;
        if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setHelperText(text);
        }
        // A plain text view has no helper line; the text is not shown there.
    }

    static void showInputFlags(Object view, Integer flags) {
        view = ((app.ui.binding.ViewBinder) view).view;
        if (flags == null) {
            return;
        }
        TextView field = view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (TextView) view;
        if (field != null) {
            field.setInputType(flags);
        }
    }
}
