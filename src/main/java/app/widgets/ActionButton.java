package app.widgets;

import android.widget.TextView;

import java.util.function.Consumer;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;

/**
 * A button of a screen's view state: its text, whether it is enabled, and the click handler and
 * style it was given, applied to the view that viewGetter finds once bound.
 */
public final class ActionButton extends BindablePresenter {
    public CharSequence text;
    public Object onClick;
    public Object style;

    public ActionButton(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /** Sets the button's text (callers name it after the items the button acts on). */
    public void setItems(CharSequence text) {
        setText(text);
    }

    public void setOnClick(Object onClick) {
        this.onClick = onClick;
    }

    public void setStyle(Object style) {
        this.style = style;
    }
}
