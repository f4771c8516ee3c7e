// PaymentPresenter's order mode (mode 0) is back in its file but for its bindDetails branch, kept here verbatim
// (with the line that gives the handler's couponTransformer): bindDetails runs from Controller's constructor, before
// the constructor sets mode (the decompiler's merged class set its kind before the super call, which Java can't),
// so a case 0 there would take the wallet transactions' screen (mode 1) too and break it (WalletScreenTest).
// bindDetails, mode 0:
            case 0: {
                this.rootPresenter = appComponent2.createHomeScreen();
                this.filters = appComponent2.delegatingHandler();
                this.couponTransformer = ((app.metadata.ProxyHolder) ((DelegatingHandler) this.filters).target).getState();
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
