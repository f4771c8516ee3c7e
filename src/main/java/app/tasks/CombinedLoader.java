/*
 * Wires three event streams to one request manager as soon as it is constructed. The switch
 * subject passes through SwitchAdapter 28 and feeds RequestMapper kind 0. The payment subject
 * passes through CombinedPaymentMapper and feeds kind 1. Each emission of the SubjectProvider's
 * subject triggers kind 2. Each chain is subscribed immediately, and its Disposable goes into a
 * DisposableBag held only in a local variable.
 */
package app.tasks;

import app.core.SwitchAdapter;
import functions.FunctionHolder;
import app.payment.select.CombinedPaymentMapper;
import app.sync.SubjectProvider;
import app.reactive.DisposableBag;
import x50.Disposable;
import operators.ObservableSource;
import operators.Transform;
import reactive.ActivityObservable;
import app.streams.Stream2;

public final class CombinedLoader {
    public final com.bumptech.glide.h_2 requestManager;

    public CombinedLoader(FunctionHolder functionHolder, com.bumptech.glide.h_2 requestManager, SubjectProvider subjectProvider) {
        DisposableBag combiner = new DisposableBag(1);
        this.requestManager = requestManager;
        Stream2 stream2 = functionHolder.switchSubject;
        SwitchAdapter switchAdapter = new SwitchAdapter(28);
        stream2.getClass();
        // Each switch event goes through the SwitchAdapter before RequestMapper kind 0 receives
        // it.
        ActivityObservable p = com.bumptech.glide.d_2.p(new Transform(stream2, switchAdapter, 3));
        requestManager.getClass();
        RequestMapper requestMapper = new RequestMapper(requestManager, 0);
        p.getClass();
        // Subscribing inside the constructor means updates flow as soon as the loader exists; the
        // three chains are subscribed in the order written.
        Disposable k = com.bumptech.glide.d_2.n(new ObservableSource(p, requestMapper)).subscribe();
        Stream2 stream22 = functionHolder.paymentSubject;
        CombinedPaymentMapper combinedPaymentMapper = new CombinedPaymentMapper();
        stream22.getClass();
        ActivityObservable p2 = com.bumptech.glide.d_2.p(new Transform(stream22, combinedPaymentMapper, 3));
        RequestMapper requestMapper2 = new RequestMapper(requestManager, 1);
        p2.getClass();
        Disposable k2 = com.bumptech.glide.d_2.n(new ObservableSource(p2, requestMapper2)).subscribe();
        Stream2 subject = subjectProvider.getSubject();
        // Kind 2 never reads the subject's value, so any emission of that subject runs the same
        // task on the manager's map.
        RequestMapper requestMapper3 = new RequestMapper(requestManager, 2);
        subject.getClass();
        combiner.addAll(k, k2, com.bumptech.glide.d_2.n(new ObservableSource(subject, requestMapper3)).subscribe());
    }
}
