package app.ui6;

import java.util.function.Function;

import app.base.LifecycleHost;

/**
 * Presenter of a text shown in a style (such as a price). Text and visibility are kept while
 * unbound and pushed to the view when it binds; style holds the text style last set.
 */
public final class StyledTextPresenter extends BindablePresenter {
    public final ObservableProperty textProperty =
            new ObservableProperty(this, null, (view, text) -> ViewValues.setValue(view, text));
    public final ObservableProperty visibleProperty =
            new ObservableProperty(this, Boolean.TRUE, (view, visible) -> ViewValues.setVisible(view, (Boolean) visible));
    public Object style;

    public StyledTextPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setText(String text) {
        textProperty.update(text);
    }

    public void setVisible(boolean visible) {
        visibleProperty.update(visible);
    }

    public void setStyle(Object style) {
        this.style = style;
    }
}
