/*
 * Turns one incoming value into a repository task for target, with op fixed at construction
 * choosing the input cast and the task built. Each branch wraps its task in an ActionCompletable
 * and returns the resulting Completable without starting it, so the caller decides when it runs.
 * SyncCoordinator feeds four of its streams through instances with op 0 to 3.
 */
package app.tasks;

import java.util.List;

import app.dispatch5.DispatchTask;
import app.message.Address2;
import kotlin.Unit;
import functions.Callback;
import completables.ActionCompletable;
import app.requests.RequestUpdate;
import app.tasks3.AnnotationArgsVisitor;
import app.tasks3.DeferredAction;

/**
 * op picks the input type and the task: 0 takes a List (code 16), 1 a RequestUpdate (15), 2 an
 * Address2 (14). Any other op ignores the input and queues a DeferredAction.
 */
public final class ActionDispatcher implements Callback {

    public final int op;
    public final AnnotationArgsVisitor target;

    public ActionDispatcher(AnnotationArgsVisitor m, int op) {
        this.op = op;
        this.target = m;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.op) {
            case 0: {
                List list = (List) o;
                AnnotationArgsVisitor m = this.target;

                // The same target goes to every branch; only the task code and the payload differ
                // between ops.
                DispatchTask action = new DispatchTask(16, m, list);

                return com.bumptech.glide.d_2.n(new ActionCompletable(action, 2));
            }
            case 1: {
                RequestUpdate state = (RequestUpdate) o;
                AnnotationArgsVisitor m = this.target;

                DispatchTask action = new DispatchTask(15, m, state);
                return com.bumptech.glide.d_2.n(new ActionCompletable(action, 2));
            }
            case 2: {
                Address2 address2 = (Address2) o;
                AnnotationArgsVisitor m = this.target;

                DispatchTask action = new DispatchTask(14, m, address2);
                return com.bumptech.glide.d_2.n(new ActionCompletable(action, 2));
            }
            default: {
                // Even here the input is cast to Unit, so a value of any other non-null type
                // throws ClassCastException before the DeferredAction is built.
                Unit request2 = (Unit) o;
                AnnotationArgsVisitor m = this.target;

                DeferredAction action3 = new DeferredAction(m, 2);
                return com.bumptech.glide.d_2.n(new ActionCompletable(action3, 2));
            }
        }
    }
}
