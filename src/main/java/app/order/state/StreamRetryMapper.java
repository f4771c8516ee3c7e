/*
 * Maps each accepted input of a StateNode to that node's buildStream output. Every item emitted is
 * tapped so that the listener's onNodeValue is called with the owning node. The tapped stream is
 * then passed to w50.l.g together with w0_2.a.
 */
package app.order.state;

import app.consumers.EmptyConsumer;
import j60.w0_2;
import operators.ObservableDoOnEach;

public final class StreamRetryMapper implements z50.i_2, z50.f_2 {
    public final PageHost listener;
    public final StateNode owner;

    public StreamRetryMapper(StateNode stateNode, PageHost pageHost) {
        this.owner = stateNode;
        this.listener = pageHost;
    }

    /**
     * The emitted item is ignored and only the owning node is reported.
     */
    @Override // z50.f_2
    public void accept(Object obj) {
        StateNode stateNode = this.owner;
        this.listener.onNodeValue(stateNode);
    }

    @Override // z50.i_2
    public Object apply(Object obj) {
        StateNode stateNode = this.owner;
        w50.l l = w50.l.wrapStream(stateNode.buildStream(obj));
        // A fresh instance serves as the per-item tap for this input's stream.
        StreamRetryMapper streamRetryMapper = new StreamRetryMapper(stateNode, this.listener);
        EmptyConsumer multiHandler = b60.f_2.d;
        functions.Action emptyAction = b60.f_2.c;
        ObservableDoOnEach tapped = new ObservableDoOnEach(l, streamRetryMapper, multiHandler, emptyAction);
        w0_2 end = w0_2.a;
        return w50.l.g(com.bumptech.glide.d_2.p(tapped), com.bumptech.glide.d_2.p(end));
    }
}
