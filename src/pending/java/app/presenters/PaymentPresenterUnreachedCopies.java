// PaymentPresenter's order mode (mode 0) is back in its file with its bindDetails branch (bindDetails picks the branch
// by the mode being built, as FilterPresenter's does), but for these lines of that branch, kept here verbatim: they set
// a payment source (source) that nothing in mode 0 reads, and this build's storageProvider gives the OrderContext, no
// Storage.
// bindDetails, mode 0:
                PaymentApi paymentApi = (PaymentApi) appComponent2.paymentApiProvider.get();
                Storage storage = (Storage) appComponent2.serviceComponent.storageProvider.get();
                Checks.require(storage);
                PaymentSource paymentSource = new PaymentSource(paymentApi, storage);
                SourceWrapper wrapper = new SourceWrapper(paymentSource, 18);
                this.source = new ResultSource(wrapper, 10);
