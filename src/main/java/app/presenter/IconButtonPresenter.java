package app.presenter;

import android.view.View;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.ui6.BindablePresenter;
import app.view.Toggleable;
import app.ui6.ObservableProperty;
import app.ui6.ViewValues;

/**
 * Presenter of an icon button (back, close, high-demand info): the icon shown, its accessibility
 * description, and whether it shows a loading state. Values are kept while unbound and pushed to
 * the view when it binds.
 */
public final class IconButtonPresenter extends BindablePresenter implements app.ui6.SubjectSource {
    public final ObservableProperty iconProperty =
            new ObservableProperty(this, null, (view, icon) -> ViewValues.setValue(view, icon));
    public final ObservableProperty descriptionProperty =
            new ObservableProperty(this, null, (view, text) -> {
                if (view instanceof Toggleable) {
                    ((Toggleable) view).setDescription((String) text);
                } else {
                    ((View) view).setContentDescription((String) text);
                }
            });
    public final Flag loading = new Flag();
    /** The button's presses. */
    public final app.streams.Stream2 clicks = new app.streams.Stream2();

    public IconButtonPresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    @Override
    public app.streams.Stream2 subject() {
        return clicks;
    }

    /** A bound button (a Settings2 widget) reports its presses on clicks. */
    @Override
    public void onBind2(Object view) {
        super.onBind2(view);
        ((app.widgets.Settings2) view).setAction(() -> clicks.onNext(kotlin.Unit.INSTANCE));
    }

    public void setValue(Object icon) {
        iconProperty.update(icon);
    }

    /** Same as setValue: the icon the button shows. */
    public void setItems(Object icon) {
        setValue(icon);
    }

    public void setContentDescription(String description) {
        descriptionProperty.update(description);
    }

    // A yes/no state of the button that the screen sets.
    public static final class Flag {
        public boolean value;

        public void set(Boolean value) {
            this.value = value != null && value;
        }
    }
}
