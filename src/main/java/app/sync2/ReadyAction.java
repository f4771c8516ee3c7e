/*
 * Action that, for kind 0, prepares the context and attaches a ContextEffect to that preparation
 * through CompletablePeek. Any other kind returns the Completable wrapping f60.k.a.
 */
package app.sync2;

import session.ActionContext;
import session.ContextEffect;

public final class ReadyAction implements Action {
    public final int kind;

    public ReadyAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final reactive.Completable run(ActionContext context) {
        switch (kind) {
            case 0:
                reactive.Completable prepared = context.prepare();
                ContextEffect effect = new ContextEffect(
                        context,
                        2
                );
                // The same EmptyConsumer fills two of the peek's callback slots, and the effect is
                // passed last.
                app.consumers.EmptyConsumer defaultHandler = b60.f_2.d;
                functions.Action defaultAction = b60.f_2.c;
                return com.bumptech.glide.d_2.n(new app.rx.completable.CompletablePeek(prepared, defaultHandler, defaultHandler, defaultAction, effect));
            default:
                // Kind 1 is the kind ConnectionHandler and ExceptionHandler send, so those paths
                // never call prepare.
                return com.bumptech.glide.d_2.n(f60.k.a);
        }
    }
}
