// Mode 0 of PaymentPresenter (the order payment screen with coupons): built only by the
// PaymentPresenter(ComponentHolder, PassengerOrder) constructor, which no file calls (ExitTransitionFactory
// kind 1 builds mode 1, the wallet transactions, from an Address2); kept verbatim, out of the build, with
// CouponResultHandler, which only these branches build (CouponAddingRunnable, which they also build, compiles
// on its own and stays in the build, built by nothing).
// import app.presenters.CouponResultHandler;
// the order constructor (mode 0):
    public PaymentPresenter(ComponentHolder componentHolder, PassengerOrder passengerOrder) {
        super(componentHolder);
        this.mode = 0;
        argumentFactory = new ConfigTable(10);
        this.target = passengerOrder;
    }
// onAction, mode 0:
            case 0: {
                ActionPayload actionPayload = (EnumObjectEvent15) actionEvent;
                switch (((PickerAction) actionPayload.type).ordinal()) {
                    case 0:
                        finish2();
                        return;
                    case 1: {
                        TransitionHost view = this.view;
                        // getClass() throws on a missing host before any dialog is built.
                        view.getClass();
                        DialogBuilder builder = new DialogBuilder(view, 16);
                        CustomerScreenNavigator callback = new CustomerScreenNavigator(view, 13);
                        Single single = new DialogPresenter((navigation.ObservableFactory) view.factory).show(this, builder, callback);
                        DialogFilter filter = new DialogFilter(0);
                        single.getClass();
                        // The dialog result passes through DialogFilter before CouponResultHandler 3
                        // sees it.
                        Single filtered = com.bumptech.glide.d_2.o(new FilteredSingle(single, filter, 0));
                        CouponResultHandler consumer = new CouponResultHandler(this, 3);
                        filtered.getClass();
                        subscriptions.add(com.bumptech.glide.d_2.n(new TaggedCompletable(5, filtered, consumer)).start());
                        return;
                    }
                    case 2: {
                        Address2 selected = (Address2) actionPayload.payload;
                        Address2 current = ((PassengerOrder) obj).getOrderDetails().address;
                        Address2 defaultAddress = Address2.DEFAULT;
                        // Picking the address that is already current closes with no request.
                        if (Objects.equals(current, selected)) {
                            finish2();
                            return;
                        }
                        Single single = ((com.google.android.material.datepicker.i_2) this.component).L(selected);
                        CouponResultHandler consumer = new CouponResultHandler(this, 1);
                        single.getClass();
                        Completable completable = com.bumptech.glide.d_2.n(new TaggedCompletable(5, single, consumer));
                        ErrorReporter reporter = this.errorReporter;
                        // A missing reporter fails here, before the chain is built, not later
                        // inside the error callback.
                        Objects.requireNonNull(reporter);
                        Completable logged = completable.doOnError(new LoggingHandler(reporter, 23));
                        Predicate predicate = RxSchedulers.ANY_ERROR;
                        logged.getClass();
                        Completable completable2 = com.bumptech.glide.d_2.n(logged.onErrorComplete(predicate));
                        CouponResultHandler consumer2 = new CouponResultHandler(this, 2);
                        EmptyConsumer noOpConsumer = RxSchedulers.NO_OP_CONSUMER;
                        EmptyAction noOpAction = RxSchedulers.NO_OP_ACTION;
                        completable2.getClass();
                        // Only the first callback slot carries a handler. The other three are
                        // no-ops.
                        Completable completable3 = com.bumptech.glide.d_2.n(new LifecycleCompletable(completable2, consumer2, noOpConsumer, noOpAction, noOpAction));
                        CouponAddingRunnable runnable = new CouponAddingRunnable(this, 0);
                        completable3.getClass();
                        // Whatever the outcome, CouponAddingRunnable mode 0 then sets
                        // SHOW_COUPON_ADDING to false.
                        subscriptions.add(com.bumptech.glide.d_2.n(new FinallyCompletable(completable3, runnable, 0)).start());
                        return;
                    }
                    default:
                        return;
                }
            }
// subscribeToEvents, mode 0:
            case 0: {
                super.subscribeToEvents();
                ActivityObservable observable = ((com.google.android.material.datepicker.i_2) this.component).M();
                DelegatingHandler sessionHandler = (DelegatingHandler) this.filters;
                PassengerOrder passengerOrder = (PassengerOrder) this.target;
                ActivityObservable orders = sessionHandler.updates();
                // A null order leaves the session stream unfiltered. Otherwise only orders
                // accepted by OrderMatcher pass.
                if (passengerOrder != null) {
                    OrderMatcher matcher = new OrderMatcher(passengerOrder, 2);
                    orders.getClass();
                    orders = com.bumptech.glide.d_2.p(new MappedOperator(orders, matcher, 5));
                }
                // startWith gives combineLatest a starting order, so results can appear before the
                // session stream emits.
                ActivityObservable combined = ActivityObservable.combineLatest(observable, orders.startWith(passengerOrder), new ResultCombiner(26));
                CouponResultHandler consumer = new CouponResultHandler(this, 0);
                ErrorConsumer scheduler = RxSchedulers.ERROR_HANDLER;
                combined.getClass();
                CallbackObserver observer = new CallbackObserver(consumer, scheduler);
                combined.subscribe(observer);
                Disposable[] subscriptionArray = {observer};
                this.subscriptions.add(subscriptionArray);
                return;
            }
// bindDetails, mode 0:
            case 0: {
                this.rootPresenter = appComponent2.createHomeScreen();
                this.filters = appComponent2.delegatingHandler();
                this.errorReporter = reporting.ErrorReporterFactory.create(appcontext.AppContextHolder.context);
                PaymentApi paymentApi = (PaymentApi) appComponent2.paymentApiProvider.get();
                Storage storage = (Storage) appComponent2.serviceComponent.storageProvider.get();
                Checks.require(storage);
                PaymentSource paymentSource = new PaymentSource(paymentApi, storage);
                SourceWrapper wrapper = new SourceWrapper(paymentSource, 18);
                this.source = new ResultSource(wrapper, 10);
                this.component = appComponent2.createDialogFactory();
                TransitionHost transitionHost = appComponent2.transitionModule.transitionHost();
                Checks.require(transitionHost);
                this.view = transitionHost;
                return;
            }
