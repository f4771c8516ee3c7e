/*
 * Defines a unit of work that runs against an ActionContext and returns a Completable.
 */
package app.sync2;

import session.ActionContext;

public interface Action {
    reactive.Completable run(ActionContext context);
}
