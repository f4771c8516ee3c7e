/*
 * Drives the wallet screen. injectDependencies pulls services, strings, icons and the
 * TransitionHost from the app component. setupToolbar renders a WalletToolbarState from them, and
 * onEvent turns Back, TopUp and Reload events into navigation or a reactive top-up chain built
 * from WalletTopUpCallback steps. Each subscription made here is added to disposables.
 */
package app.wallet;

import app.tasks.ComponentHolder;

import app.callbacks.WalletRepository;

import app.component.ServiceComponent;

import app.di.AppComponent2;

import app.dispatch9.CustomerScreenNavigatorAlt;
import app.dispatch9.TransitionHost;
import app.dispatch9.ViewTransitionFactory;
import app.dispatch9.TransitionFactory;

import app.misc.HitSettingsHandler;

import app.order3.CreateOrderStream;

import app.payment2.PaymentState;

import app.pickup2.DeferredActionRunnable;

import app.checks.Checks;

import app.action.ActionEvent;

import app.errors.ErrorHandler;

import icons.IconProvider;

import app.rx.RxSchedulers;

import observers.CallbackObserver;

import presenter.BasePresenter;

import reactive.Completable;
import reactive.Observable;

import core.Settings;

import strings.LocalizedStrings;

import app.route.RouteInfo;

import transforms.MappedStream;

public final class WalletPresenter extends BasePresenter {
    /**
     * In this code these fields are assigned only in injectDependencies and stay null until then,
     * so setupToolbar and onEvent rely on it having run first.
     */
    public WalletRepository paymentService;
    public LocalizedStrings labels;
    public RouteInfo texts;
    public HitSettingsHandler tracker;
    public IconProvider iconSet;
    public TransitionHost walletService;

    public final CreateOrderStream walletKey;
    public final PaymentState request;

    /**
     * Holds the last value given to WalletTopUpCallback kind 4; it stays null until a top-up chain
     * delivers a result.
     */
    public Boolean topUpSucceeded;

    public WalletPresenter(ComponentHolder componentHolder, CreateOrderStream walletKey, PaymentState request) {
        super(componentHolder);
        this.walletKey = walletKey;
        this.request = request;
    }

    @Override
    public final void setupToolbar() {
        super.setupToolbar();
        render(new WalletToolbarState(iconSet.icon("ARROW_LEFT"), labels.walletTitle(), texts.balanceText(), texts.currencyText(), texts.footerText(), texts.noteText()));
    }

    @Override
    public final void onEvent(ActionEvent event) {
        ErrorHandler errorHandler = RxSchedulers.errorHandler;
        if (event instanceof BackEvent) {
            goBack();
            return;
        }
        if (event instanceof TopUpEvent) {
            // A non-null PaymentState takes the in-screen payment chain; without one, the top-up
            // is handed to a routed screen below.
            final PaymentState request = this.request;
            if (request != null) {
                // Drops any status left from an earlier run; the last chain step compares status
                // against Provider.BY_COUPON.
                request.status = null;
                // Steps run in order: kind 0 calls preparePayment, 1 resolveSubscriptions, 2
                // filterWallets, and 3 opens the coupon or payment screen. Kind 4 takes the result
                // and kind 5 logs errors.
                Observable start = Observable.of(request);
                Observable prepared = com.bumptech.glide.d_2.o(new MappedStream(start, new WalletTopUpCallback(this, 0), 0));
                Observable resolved = com.bumptech.glide.d_2.o(new MappedStream(prepared, new WalletTopUpCallback(this, 1), 0));
                Observable filtered = com.bumptech.glide.d_2.o(new MappedStream(resolved, new WalletTopUpCallback(this, 2), 0));
                disposables.add(com.bumptech.glide.d_2.o(new MappedStream(filtered, new WalletTopUpCallback(this, 3), 0))
                        .listen(new WalletTopUpCallback(this, 4), new WalletTopUpCallback(this, 5), RxSchedulers.emptyAction));
                return;
            }
            final TransitionHost service = walletService;
            // Completion goes to DeferredActionRunnable kind 7 and errors to the shared
            // RxSchedulers handler. The observer is kept in disposables with the presenter's other
            // subscriptions.
            Completable task = new app.routing.Router((navigation.ObservableFactory) service.factory, service.navigator).request(this, new TransitionFactory(service, 17), new CustomerScreenNavigatorAlt(service, 16));
            DeferredActionRunnable onComplete = new DeferredActionRunnable(this, 7);
            CallbackObserver observer = new CallbackObserver(0, errorHandler, onComplete);
            task.subscribe(observer);
            disposables.add(observer);
            return;
        }
        if (event instanceof ReloadEvent) {
            final TransitionHost service = walletService;
            // Reload opens a view built from walletKey and uses the same completion and error
            // handling as the routed top-up.
            Completable task = new app.routing.Router((navigation.ObservableFactory) service.factory, service.navigator).request(this, new ViewTransitionFactory(service, walletKey, 3), new CustomerScreenNavigatorAlt(service, 17));
            DeferredActionRunnable onComplete = new DeferredActionRunnable(this, 7);
            CallbackObserver observer = new CallbackObserver(0, errorHandler, onComplete);
            task.subscribe(observer);
            disposables.add(observer);
        }
    }

    @Override
    public final void injectDependencies() {
        // Settings, strings, icons and the host come from the core ServiceComponent or the
        // registry, and each passes through Checks.checkProvided before it is assigned. The
        // repository, tracker and texts skip that call.
        final AppComponent2 component = this.host.appComponent.tripRepository;
        final ServiceComponent core = component.serviceComponent;
        Settings settings = core.getSettingsStore();
        Checks.checkProvided(settings);
        this.settingsStore = settings;
        this.paymentService = component.walletRepository();
        this.tracker = component.appComponentGraph.createTransportFactory();
        this.texts = (RouteInfo) component.menuProvider.get();
        LocalizedStrings localizedStrings = core.getAuthenticator();
        Checks.checkProvided(localizedStrings);
        this.labels = localizedStrings;
        IconProvider icons = core.getNetworkClient();
        Checks.checkProvided(icons);
        this.iconSet = icons;
        TransitionHost host = component.registry.transitionHost();
        Checks.checkProvided(host);
        this.walletService = host;
    }
}
