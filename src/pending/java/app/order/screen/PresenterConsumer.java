package app.order.screen;

import java.util.function.Function;

import app.profile.RideOrderPresenter;
import reactive.Completable;

/**
 * The order screen's stream handlers, chosen by kind; each hands what its stream gives to the presenter.
 * 16: a new pickup ETA, shown in the list header.
 * 3: maps the checked value on unchanged; 7: the step after the add-card screen closed, which only finishes.
 * The other kinds (1, 2, 4-6, 9-15, 17, 18) take their value and leave the screen as it is.
 */
public final class PresenterConsumer implements java.util.function.Consumer<Object>,
        io.reactivex.rxjava3.functions.Consumer<Object>, Function<Object, Object> {

    public final RideOrderPresenter presenter;
    public final int kind;

    public PresenterConsumer(RideOrderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 16:
                presenter.showEta((Long) value);
                return;
            default:
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 7:
                return Completable.complete();
            default:
                return value;
        }
    }
}
