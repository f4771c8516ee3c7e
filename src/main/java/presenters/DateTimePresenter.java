package presenters;

import java.util.function.Function;

import app.base.LifecycleHost;
import app.properties.Properties.Property;
import app.streams.Stream2;
import app.ui6.BindablePresenter;
import app.ui6.ObservableProperty;
import app.ui6.SubjectSource;
import app.util3.MapEntry;
import contract.DateTimeSelector;

/**
 * The date and time picker of a booking screen (its view a DateTimeSelector): step is the minute
 * step the picker offers, range the (start, end) pair of the times it allows, value the time shown
 * and label its text; all are null until set. Each time the user picks goes out on subject().
 */
public class DateTimePresenter extends BindablePresenter implements SubjectSource {
    public final Stream2 changes = new Stream2();
    public final ObservableProperty step = createProperty((view, step) -> {
        if (step != null) ((DateTimeSelector) view).setMinuteStep((Integer) step);
    });
    public final ObservableProperty range = createProperty((view, range) -> {
        if (range != null) ((DateTimeSelector) view).setRange((Long) ((MapEntry) range).key, (Long) ((MapEntry) range).value);
    });
    public final ObservableProperty value = createProperty((view, time) -> ((DateTimeSelector) view).setValue(time));
    public final Property label = new Property(null);

    public DateTimePresenter(LifecycleHost host, Function viewGetter) {
        super(host, viewGetter);
    }

    @Override
    public void attachView(Object view) {
        super.attachView(view);
        ((DateTimeSelector) view).setListener(changes::onNext);
    }

    @Override
    public void detachView(Object view) {
        ((DateTimeSelector) view).setListener(null);
        super.detachView(view);
    }

    @Override
    public Stream2 subject() {
        return changes;
    }

    public void setValue(Object time) {
        value.update(time);
    }

    public void setLabel(String text) {
        label.set(text);
    }
}
