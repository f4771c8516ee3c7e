package presenters;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.properties.Properties.Property;
import app.ui6.BindablePresenter;

/**
 * The date and time picker of a booking screen: step is the minute step the picker offers, range
 * the (start, end) pair of the times it allows, value the time picked and label its text; all are
 * null until set.
 */
public class DateTimePresenter extends BindablePresenter {
    public final Property step = new Property(null);
    public final Property range = new Property(null);
    // The time picked and the text shown for it; null until set.
    public final Property value = new Property(null);
    public final Property label = new Property(null);

    public DateTimePresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    public void setValue(Object time) {
        value.set(time);
    }

    public void setLabel(String text) {
        label.set(text);
    }
}
