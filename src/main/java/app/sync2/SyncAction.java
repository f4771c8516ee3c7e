package app.sync2;

import session.ActionContext;

/**
 * An Action run by the socket sync loop; perform runs it against the loop's context.
 */
public interface SyncAction extends Action {
    default reactive.Completable perform(Object context) {
        return run((ActionContext) context);
    }
}
