package session;

import app.base.LifecycleHost;
import app.streams.Stream2;
import app.ui.binding.TextWidget;
import app.ui6.BindablePresenter;
import kotlin.Unit;

/**
 * The toolbar's action button on the right of a screen: its text, whether it shows (titleProperty),
 * and its presses, which clicks (also named stream) carries as Unit.
 */
public final class ToolbarActionPresenter extends BindablePresenter {
    public final Stream2 clicks = new Stream2();
    public final Stream2 stream = clicks;
    public String text;

    public ToolbarActionPresenter(LifecycleHost host) {
        super(host, new ToolbarViews(1));
    }

    public void setText(String text) {
        this.text = text;
        if (view instanceof TextWidget) {
            ((TextWidget) view).setValue(text);
        }
    }

    public void setValue(String text) {
        setText(text);
    }

    public void setVisible(boolean visible) {
        titleProperty.update(visible);
    }

    @Override
    public void onBind2(Object bound) {
        super.onBind2(bound);
        TextWidget widget = (TextWidget) bound;
        widget.setValue(text);
        widget.view.setOnClickListener(v -> clicks.onNext(Unit.INSTANCE));
    }

    @Override
    public void onUnbind2(Object bound) {
        ((TextWidget) bound).view.setOnClickListener(null);
        super.onUnbind2(bound);
    }
}
