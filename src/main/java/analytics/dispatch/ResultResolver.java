/*
 * Declares one callback that combines a holder and any number of symbols into a single result
 * symbol.
 */
package analytics.dispatch;

import app.holder4.MultiHolder;

public interface ResultResolver {
    Symbol resolve(MultiHolder multiHolder, Symbol... symbols);
}
