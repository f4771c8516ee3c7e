// Kind branches of ScreenFactory that no live code constructs; kept verbatim, out of the build.
// Kind 10: SelectionScreenModel builds ScreenFactory(10, this, request) for a PaymentRequest event that nothing
// emits (nothing builds a payment2.PaymentRequest); it reads a getService() and request params no class has.
// (Kind 12, PreorderPresenter over a TimeSource, is back in the live ScreenFactory.)
// (Kind 3, which builds TimeOffsetPresenter, is back in the live ScreenFactory.)
// (Kinds 13 and 15 stand in the live ScreenFactory line for line and were deleted here; kind 20, the taxi
// options screen's FilterPresenter, went back to it.)
package app.action;

import app.checkout.list.SelectionScreenModel;
import app.common.Converters;
import app.base.BaseFragment;
import app.payment.charge.ChargeRecord;
import app.presenters.PreorderPresenter;
import app.scheduling.TimeSource;
import app.screens.TransactionScreen;
import app.payment2.PaymentRequest;
import app.callbacks.BaseHost;
import app.controller.Controller;
import app.dispatch9.TransitionHost;
import app.tasks.ComponentHolder;
import app.transition.TransitionType;
import app.account.sync.SharedPrefs;
import app.phone.DateBounds;
import app.phone.DateBoundsCommand;
import app.places.PlaceType;
import app.util.DateUtils;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class ScreenFactoryUnreachedCopies {
    public final int kind;
    public final Object context;
    public final Object payload;

    public ScreenFactoryUnreachedCopies(int kind, Object context, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    public final Object get() {
        int kind = this.kind;
        TransitionType toBottom = TransitionType.TO_BOTTOM;
        TransitionType leftToRight = TransitionType.LEFT_TO_RIGHT;
        Object payload = this.payload;
        Object context = this.context;
        switch (kind) {
            case 10: {
                BaseFragment model = (SelectionScreenModel) context;
                PaymentRequest request = (PaymentRequest) payload;
                // Kind 10 returns the service's request result directly rather than a screen.
                return model.getService().request(request.id, Converters.toArgument(request.params));
            }
        }
        return null;
    }
}
