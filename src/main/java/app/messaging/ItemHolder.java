/*
 * Marker interface for the holders ViewBinder binds MessageItem rows into; it adds no members.
 */
package app.messaging;

import util.compare.DiffItemContract;

public interface ItemHolder extends DiffItemContract {
}
