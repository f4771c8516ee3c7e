package app.widgets;

import android.widget.TextView;

import java.util.function.Function;

import androidx.appcompat.widget.Toolbar;

import com.itsmyride.passenger.R;

import app.base.LifecycleHost;
import app.media.ImageSource;
import app.ui.binding.ViewBinder;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;

/**
 * Presenter of a screen's toolbar: its navigation icon and its title. Both are kept while unbound;
 * the title is pushed to a bound Toolbar, or to the title text of the screen's toolbar that a bound
 * binder wraps (taxi_toolbar_frame's), the icon is held for the view's binder to read.
 */
public final class ToolbarModel extends BindablePresenter {
    public final ObservableProperty iconProperty = createProperty((view, icon) -> { });
    public final ObservableProperty titleTextProperty = createProperty((view, title) -> {
        if (view instanceof Toolbar) {
            ((Toolbar) view).setTitle((CharSequence) title);
        } else if (view instanceof ViewBinder) {
            ((TextView) ((ViewBinder) view).view.findViewById(R.id.toolbar_title)).setText((CharSequence) title);
        }
    });

    public ToolbarModel(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setIcon(ImageSource icon) {
        iconProperty.update(icon);
    }

    public void setTitle(String title) {
        titleTextProperty.update(title);
    }
}
