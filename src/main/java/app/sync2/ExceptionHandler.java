/*
 * Acts as both a consumer and a mapping function in ConnectionHandler's pipelines, with its
 * mapping chosen by kind. accept logs failures raised while already handling a failure. Kinds 0
 * and 1 turn an error into a ConnectionTask; kind 3 sends a kind-0 PayloadAction for a Long
 * timestamp. Other kinds process one TimestampedMessage by dispatching it with kind-1 error
 * handling and then sending a ReadyAction.
 */
package app.sync2;

import app.action.ValueSupplier;
import app.order4.EventFactory;
import eviction.ConnectionTask;

public final class ExceptionHandler implements z50.i_2, z50.f_2 {
    public final int kind;
    public final ConnectionHandler handler;

    public ExceptionHandler(ConnectionHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * Used for errors raised on the error path itself, so it only logs and does not rethrow.
     */
    @Override
    public void accept(Object d) {
        Throwable t = (Throwable) d;
        handler.logger.error("Exception on handling exception.", t);
    }

    @Override
    public Object apply_2(Object d) {
        switch (kind) {
            case 0: {
                // Kind 0 covers failures of a connection loop operation and kind 1 failures of
                // handling one message; the two tasks differ only in their text.
                ConnectionTask task = new ConnectionTask(handler, "Exception in some connection loop operation.", (Throwable) d, 6);
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(task, 2));
            }
            case 1: {
                ConnectionTask task = new ConnectionTask(handler, "Exception during handling message.", (Throwable) d, 6);
                return com.bumptech.glide.d_2.n(new completables.ActionCompletable(task, 2));
            }
            case 3:
                // Throws ClassCastException unless the input is a Long.
                Long sentAt = (Long) d;
                return handler.send(
                        new PayloadAction(0, sentAt),
                        new ValueSupplier(sentAt, 24));
            default:
                // The two steps are combined into one Completable: the message dispatch, with its
                // errors passed to a kind-1 handler, and a kind-1 ReadyAction sent through the
                // handler.
                reactive.Completable[] steps = new reactive.Completable[2];
                TimestampedMessage timestampedMessage = (TimestampedMessage) d;
                // dispatch the message, handling its failures with the message error handler
                MessageDispatcher dispatcher = new MessageDispatcher(
                        handler,
                        timestampedMessage.message,
                        timestampedMessage.connection,
                        timestampedMessage.receivedAt
                );
                // MessageDispatcher.get builds the per-message Completable, routed by the message
                // id.
                reactive.Completable dispatch = com.bumptech.glide.d_2.n(new f60.h_2(dispatcher, 0));
                ExceptionHandler errorHandler = new ExceptionHandler(handler, 1);
                steps[0] = com.bumptech.glide.d_2.n(new f60.a_2(4, dispatch, errorHandler));
                steps[1] = handler.send(
                        new ReadyAction(1),
                        new EventFactory(6)
                );
                return com.bumptech.glide.d_2.n(new f60.e_2(steps, 2));
        }
    }
}
