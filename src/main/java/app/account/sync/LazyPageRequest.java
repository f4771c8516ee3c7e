/*
 * Supplies the work for loading one page of accounts, using state shared in AccountController so
 * that at most one page request is pending at a time.
 */
package app.account.sync;

import app.api.PageRequest;
import app.dispatch4.CallbackDispatcher;
import app.loader.ConfigMapper;
import app.messages.HandlerRegistry;
import functions.Supplier;
import app.completable.CompletableOp;
import app.reactive.jobs.CompletedJob;
import paging.PageLoader;
import singles.SingleOperator;
import reactive.Single;
import subjects.Dispatcher;

public final class LazyPageRequest implements Supplier {
    public final AccountController controller;
    public final int pageIndex;

    @Override // functions.Supplier
    public final Object get() {
        AccountController accountController = this.controller;
        // Example: with loadedIndex 2, asking for page 2 or lower returns a completed job at once,
        // while page 3 goes on. Once completed is set, every page returns the completed job.
        if (accountController.completed || this.pageIndex <= accountController.loadedIndex) {
            return com.bumptech.glide.d_2.n(CompletedJob.VALUE);
        }
        Dispatcher behaviorSubject = accountController.pageSubject;
        // A new request starts when there is no subject, or it already completed or failed; a
        // subject still pending is returned as is.
        if (behaviorSubject == null || behaviorSubject.ref.get() == Dispatcher.TERMINATED) {
            // The subject is stored before the request is sent, so a call made while it is pending
            // finds it and returns it instead of sending a second request.
            accountController.pageSubject = new Dispatcher();
            HandlerRegistry handlerRegistry = accountController.eventBus;
            int i = this.pageIndex;
            PageRequest pageRequest = new PageRequest();
            pageRequest.page = Integer.valueOf(i);
            // The request carries only the page number, boxed from pageIndex.
            Single send = handlerRegistry.session.request(pageRequest);
            Dispatcher subject = accountController.pageSubject;
            Single dispatched = com.bumptech.glide.d_2.q(new SingleOperator(send, new CallbackDispatcher(subject, 8), 1));
            // The response is routed into the stored subject first, then to PageLoader for this
            // controller and page index.
            Single loaded = com.bumptech.glide.d_2.q(new SingleOperator(dispatched, new PageLoader(accountController, i, 1), 3));
            return com.bumptech.glide.d_2.n(new CompletableOp(7, loaded, new ConfigMapper(23)));
        }
        return accountController.pageSubject;
    }

    public LazyPageRequest(AccountController accountController, int i) {
        this.controller = accountController;
        this.pageIndex = i;
    }
}
