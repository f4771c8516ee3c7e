/*
 * Shows a payment code with a 15-minute countdown, lets the user copy it and watches the payment
 * repository for the paid result. setupViews must run first, because subscribeToEvents reads
 * paymentRepository and restartTimer reads scheduler. subscribeToEvents enables the copy action,
 * starts the repository pipeline and starts the timer. The timer's disposable is kept in
 * timerDisposable so a restart or a confirm action can cancel it. Each subscription is also added
 * to the shared subscriptions set.
 */
package app.screens;

import android.content.ClipData;
import android.content.ClipboardManager;

import action.ActionPayload;
import app.api.Handler2;
import app.component.ServiceComponent;
import app.controller.ActivityBaseController;
import app.holder.AppContextHolder;
import app.action.TaskRunnable;
import app.events.PaymentCodeEvent;
import app.events.PaymentCodeEventType;
import app.graph.AppComponentGraph;
import app.message.Address2;
import app.network.ApiClient;
import app.payment.PaymentPresenter;
import app.phone.CodeCommand;
import app.phone.PaymentCodeCommand;
import app.tasks.ComponentHolder;
import app.util.AppUtils;
import j60.r1_2;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import mapping.IndexedFunction;
import payment.card.PaymentRecord;
import payments.PaymentRepository;
import requests.ApiRequester;
import session.MeasurementSession;

public final class PaymentCodePresenter extends ActivityBaseController {
    public ApiRequester codeRequester;
    public AppContextHolder clipboardHelper;
    public String paymentCode;
    public Address2 paymentParams;
    public ApiRequester paymentRequester;
    public PaymentRepository paymentRepository;
    public PaymentRecord paymentType;
    public final Handler2 paymentMethod;
    public observers.CallbackObserver timerDisposable;
    public reactive.Clock scheduler;
    public final reactive.Single resultFlow;
    /**
     * Set to true both in the constructor and in restartTimer; nothing shown here sets it back to
     * false.
     */
    public boolean timerActive;
    /** What the paid code's result maps to (PaymentCodeHandler 3): by the primary mapper for method ordinal 2, the secondary for 8. */
    public Object result;
    public app.convert.Converter primaryResultMapper;
    public app.convert.Converter secondaryResultMapper;

    public PaymentCodePresenter(ComponentHolder componentHolder, String paymentCode, Address2 paymentParams, reactive.Single resultFlow, Handler2 paymentMethod) {
        super(componentHolder);
        this.timerActive = true;
        this.paymentCode = paymentCode;
        this.paymentParams = paymentParams;
        this.resultFlow = resultFlow;
        this.paymentMethod = paymentMethod;
        this.argumentFactory = new EventFactory(8);
    }

    @Override
    public final MeasurementSession createController() {
        return new PaymentPresenter(this.createActor(), this.host.getHandler());
    }

    @Override
    public final void setupViews() {
        AppComponentGraph graph = host.appComponent.orderStateStore;
        ServiceComponent services = graph.moduleConfig;
        AppContextHolder holder = (AppContextHolder) host.components.appContextHolderProvider.get();
        ob.a_2.g(holder);
        this.clipboardHelper = holder;
        reactive.Clock executor = services.getTaskExecutor();
        ob.a_2.g(executor);
        this.scheduler = executor;
        // Two requesters share one ApiClient and differ only in the integer code passed with it (8
        // versus 3).
        this.codeRequester = new ApiRequester((ApiClient) graph.appProvider.get(), 8);
        this.paymentRequester = new ApiRequester((ApiClient) graph.appProvider.get(), 3);
        this.paymentRepository = host.appComponent.tripRepository.storeComponent.paymentRepository();
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        // The action button starts out enabled with the copy-to-clipboard action, and the view is
        // told which payment type is in use.
        this.emitIntentWithData(PaymentCodeCommand.ENABLE_ACTION, Boolean.TRUE);
        this.emitIntentWithData(PaymentCodeCommand.SET_ACTION_TYPE, CodeCommand.COPY_CODE_TO_CLIPBOARD);
        Handler2 method = this.paymentMethod;
        this.emitIntentWithData(PaymentCodeCommand.SET_API_PAYMENT_TYPE, method);
        // Cache updates pass through a filter (handler type 1) and two IndexedFunction steps, then
        // a second filter (handler type 2). Handler type 3 receives each surviving value.
        v60.b_2 updates = this.paymentRepository.storage.cache.updates;
        PaymentCodeHandler updateFilter = new PaymentCodeHandler(this, 1);
        w50.l filtered = com.bumptech.glide.d_2.p(new j60.d_2(updates, updateFilter, 5));
        IndexedFunction firstMapper = new IndexedFunction(15);
        w50.l mapped = com.bumptech.glide.d_2.p(new j60.h0_2(filtered, firstMapper, 3));
        IndexedFunction secondMapper = new IndexedFunction(16);
        w50.l resolved = com.bumptech.glide.d_2.p(new j60.d_2(mapped, secondMapper, 5));
        PaymentCodeHandler resultFilter = new PaymentCodeHandler(this, 2);
        x50.Disposable[] subscriptions = {com.bumptech.glide.d_2.p(new j60.d_2(resolved, resultFilter, 5)).p()
                .o(new PaymentCodeHandler(this, 3), b60.f_2.e, b60.f_2.c)};
        // The pipeline stays subscribed until the shared subscriptions are disposed.
        this.subscriptions.addAll(subscriptions);
        // The code is shown straight away only for the payment method with ordinal 8.
        if (method.ordinal() == 8) {
            this.emitIntentWithData(PaymentCodeCommand.SET_CODE, this.paymentCode);
        }
        // The countdown starts once the screen's subscriptions are in place.
        this.restartTimer();
    }

    @Override
    public final void handleAction(ActionPayload payload) {
        // Ordinal 2 confirms and waits for the result, 1 copies the code, and 0 closes the screen.
        switch (((PaymentCodeEventType) ((PaymentCodeEvent) payload).type).ordinal()) {
            case 2: {
                // Confirming cancels the countdown and disables the button, so a second confirm
                // cannot start another subscription.
                AppUtils.disposeIfNotNull(this.timerDisposable);
                this.emitIntentWithData(PaymentCodeCommand.ENABLE_ACTION, Boolean.FALSE);
                TaskRunnable onSubscribe = new TaskRunnable(this, 22);
                // resultFlow is wrapped together with TaskRunnable 22, and handler type 0 receives
                // its value.
                reactive.Single result = com.bumptech.glide.d_2.q(new k60.g_2(this.resultFlow, onSubscribe, 1));
                PaymentCodeHandler onResult = new PaymentCodeHandler(this, 0);
                app.errors.ErrorConsumer onError = b60.f_2.e;
                observers.CallbackObserver observer = new observers.CallbackObserver(1, onResult, onError);
                result.i(observer);
                subscriptions.addAll(new x50.Disposable[] {observer});
                break;
            }
            case 1: {
                String code = this.paymentCode;
                // With no code there is nothing to copy, so the action does nothing.
                if (code == null) {
                    return;
                }
                Object systemService = this.clipboardHelper.context.getSystemService("clipboard");
                // The instanceof check also covers a null service, so the copy is skipped quietly
                // when no clipboard is available.
                ClipboardManager manager = (systemService instanceof ClipboardManager) ? (ClipboardManager) systemService : null;
                if (manager != null) {
                    // The clip has no label and holds only the code text.
                    manager.setPrimaryClip(ClipData.newPlainText(null, code));
                }
                break;
            }
            case 0: {
                this.finish2();
                break;
            }
        }
    }

    /**
     * Starts or restarts the 15-minute expiry timer and tells the view how long it runs. Handler
     * type 4 is called when it fires.
     */
    public final void restartTimer() {
        this.timerActive = true;
        // Cancelling the old timer first keeps only one countdown active, so an earlier timer
        // cannot fire after a restart.
        AppUtils.disposeIfNotNull(this.timerDisposable);
        TimeUnit unit = TimeUnit.MINUTES;
        reactive.Clock computation = u60.e_2.b;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(computation, "scheduler is null");
        // A one-shot 15-minute delay on a computation clock, chained with the presenter's own
        // scheduler from setupViews.
        reactive.Single timer = com.bumptech.glide.d_2.q(new r1_2(15L, unit, computation)).g(this.scheduler);
        PaymentCodeHandler onTimeout = new PaymentCodeHandler(this, 4);
        app.errors.ErrorConsumer onError = b60.f_2.e;
        observers.CallbackObserver observer = new observers.CallbackObserver(1, onTimeout, onError);
        timer.i(observer);
        this.timerDisposable = observer;
        subscriptions.addAll(new x50.Disposable[] {observer});
        // The view gets the same duration in milliseconds: 15 × 60 × 1000 = 900000.
        Long timeout = 900000L;
        this.emitIntentWithData(PaymentCodeCommand.START_TIMER, timeout);
    }
}
