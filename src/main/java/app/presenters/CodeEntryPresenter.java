/*
 * Runs the promo code entry screen. Code typed by the user is normalized into lastCode, while a
 * code provided ahead of time in pendingCode is normalized, shown and verified once when events
 * are subscribed. verifyCode builds a chain of asynchronous steps around the validator's Single: a
 * deferred action, a start handler, a code callback, and a TaskObserver with success and error
 * handlers. Only the newest validation stays subscribed. bindDetails must run before any
 * verification, because it supplies the validator, tracker and coupon client, and onFinishInternal
 * disposes any validation still running.
 */
package app.presenters;

import app.core.OrderRecord;
import app.action.ActionEvent;
import action.ActionPayload;
import app.codeentry.CodeEntryLayout;
import app.codeentry.CodeEntryView;
import app.common.CodeCallback;
import app.component.ServiceComponent;
import app.di.AppComponent2;
import app.event.PromoAction;
import app.event.PromoEvent;
import app.host.CodeStore;
import app.tasks.ComponentHolder;
import app.checks.Checks;
import app.order.tracking.ResultMapper;
import app.orderstate.OrderScreen;
import app.paymentmethods.PaymentMethodList;
import reactive.Single;
import app.reactive.observers.TaskObserver;
import k60.e_2;
import single.ObservableFilter;
import app.util.AppUtils;
import app.tasks3.DeferredAction;
import app.tracking.Tracker;
import app.transition.TransitionType;
import app.ui.model.PromoCodeCommand;
import events.EventBus;
import app.util.Helpers;
import app.input.InputField;

public final class CodeEntryPresenter extends OrderScreen {
    public com.google.android.material.datepicker.i_2 codeView;
    public com.google.android.material.datepicker.i_2 codeValidator;
    public Tracker tracker;
    public TaskObserver validationSubscription;
    public PaymentMethodList paymentMethods;
    /**
     * The normalized form of the latest input. A submit event verifies it, and a text change
     * replaces it.
     */
    public String lastCode;
    /**
     * A code to apply when the screen starts. It is cleared only after it normalizes to a non-null
     * code, so a code that normalizes to null stays set.
     */
    public String pendingCode;
    // The coupon a redeemed code gave; JoinReferralHandler sets it before reporting success.
    public app.browser.TripRequest coupon;
    // Redeems the coupon a joined code gave (JoinReferralHandler kind 1).
    public app.coupons.CouponClient couponService;

    public CodeEntryPresenter(ComponentHolder screenHost) {
        super(screenHost);
        argumentFactory = new ResultMapper(7);
        // Sent from the constructor, so the view receives the cross close button before any later
        // command.
        emitIntentWithData(PromoCodeCommand.SET_CLOSE_BUTTON_AS_CROSS, Boolean.TRUE);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        String pendingCode = this.pendingCode;
        // A non-null code is put into the input field and verified right away, without waiting for
        // the user to submit.
        if (pendingCode != null) {
            String code = Helpers.normalizeCode(pendingCode);
            lastCode = code;
            if (code != null) {
                emitIntentWithData(PromoCodeCommand.SET_INITIAL_CODE_VALUE, code);
                verifyCode(lastCode);
                this.pendingCode = null;
            }
        }
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        ServiceComponent core = component.serviceComponent;
        OrderRecord dispatcher = core.getOrderRepository();
        Checks.checkNotNull(dispatcher);
        CodeEntryView view = new CodeEntryView(dispatcher, 0);
        CodeEntryLayout layout = (CodeEntryLayout) view.layout;
        layout.toolbar.setBackVisible(false);
        layout.toolbar.setMenuVisible(false);
        layout.titleLabel.setText(view.texts().promoTitle());
        InputField codeInput = layout.codeInput;
        codeInput.requestFocus();
        codeInput.setHint(view.texts().promoHint());
        codeInput.setInputType(289);
        app.util3.ClockOffset eventBus = core.getEventBus();
        Checks.checkNotNull(eventBus);
        view.eventBus = eventBus;
        rootPresenter = view;
        // These assignments give verifyCode its validator and give the join handlers their tracker
        // and coupon client, so verification cannot start before this runs.
        codeView = component.createDialogFactory();
        codeValidator = new com.google.android.material.datepicker.i_2((CodeStore) component.codeStoreProvider.get(), 23);
        tracker = (Tracker) component.trackerProvider.get();
        couponService = new app.coupons.CouponClient(host.hub.reconnector.apiClient.api::request);
    }

    /**
     * Clears any error shown first. A null code then empties the validator store's current value
     * and returns without starting a validation.
     */
    public final void verifyCode(String code) {
        emitIntentWithData(PromoCodeCommand.SHOW_ERROR, null);
        if (code == null) {
            ((CodeStore) codeValidator.b).current.value = null;
            return;
        }
        // Disposes the previous validation so that a slower, older result cannot report after a
        // newer code is submitted.
        AppUtils.disposeIfNotNull(validationSubscription);
        // Each stage wraps the one before it, in this order: validator, deferred action (kind 7),
        // start handler (kind 0), then a callback that captures the code. The observer then routes
        // the outcome to handler kind 1 on success or kind 2 on error.
        Single validation = codeValidator.b0(code);
        DeferredAction deferredAction = new DeferredAction(this, 7);
        Single transformed = com.bumptech.glide.d_2.q(new ObservableFilter(validation, deferredAction, 0));
        JoinReferralHandler startHandler = new JoinReferralHandler(this, 0);
        Single withStart = com.bumptech.glide.d_2.q(new e_2(transformed, startHandler, 2));
        CodeCallback codeCallback = new CodeCallback(26, this, code);
        Single withResult = com.bumptech.glide.d_2.q(new e_2(withStart, codeCallback, 3));
        JoinReferralHandler successHandler = new JoinReferralHandler(this, 1);
        JoinReferralHandler errorHandler = new JoinReferralHandler(this, 2);
        TaskObserver observer = new TaskObserver(1, successHandler, errorHandler);
        withResult.subscribe(observer);
        // Kept so that the next verifyCode call or onFinishInternal can dispose it.
        validationSubscription = observer;
    }

    @Override
    public final void onEvent(ActionEvent event) {
        ActionPayload payload = (PromoEvent) event;
        int ordinal = ((PromoAction) payload.type).ordinal();
        // Case 0 closes the screen. Case 1 records edited text and clears the error without
        // validating. Case 2 verifies lastCode. Any other ordinal is ignored.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                verifyCode(lastCode);
                return;
            }
            // Only the normalized text is stored, so a later submit verifies exactly what
            // normalizeCode returned, which may be null.
            lastCode = Helpers.normalizeCode((String) payload.value);
            emitIntentWithData(PromoCodeCommand.SHOW_ERROR, null);
            return;
        }
        finish2();
    }

    @Override
    public final TransitionType getLayoutDirection() {
        return TransitionType.TO_BOTTOM;
    }

    @Override
    public final void onFinishInternal() {
        // Stops a pending validation so its handlers do not act on a screen that has closed.
        super.onFinishInternal();
        AppUtils.disposeIfNotNull(validationSubscription);
    }
}
