/*
 * Extends ListCallback without adding members, which gives this package its own callback type.
 */
package app.messaging;

import util.compare.ListCallback;

public interface ListCallbacks extends ListCallback {
}
