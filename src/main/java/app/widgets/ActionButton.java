package app.widgets;

import android.widget.TextView;

import java.util.function.Consumer;
import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;

/**
 * A button of a screen's view state: its text, whether it is enabled, and the click handler and
 * style it was given, applied to the view that viewGetter finds once bound; its presses come out of
 * subject().
 */
public final class ActionButton extends BindablePresenter implements app.ui6.SubjectSource {
    public CharSequence text;
    public Object onClick;
    public Object style;
    public final app.streams.Stream2 clicks = new app.streams.Stream2();

    public ActionButton(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setText(CharSequence text) {
        this.text = text;
        Object textView = view instanceof app.ui.binding.ViewBinder ? ((app.ui.binding.ViewBinder) view).view : view;
        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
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

    /** The presses of the button. */
    @Override
    public app.streams.Stream2 subject() {
        return clicks;
    }

    @Override
    public void onBind2(Object bound) {
        super.onBind2(bound);
        // Bound to a widget (the trip info screen's TextWidget or image widget): its view takes the presses.
        ((app.ui.binding.ViewBinder) bound).view.setOnClickListener(pressed -> clicks.onNext(kotlin.Unit.INSTANCE));
    }
}
