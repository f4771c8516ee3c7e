/*
 * Marker interface for the holders ViewBinder binds StatusItem chips into; it adds no members.
 */
package app.messaging;

import util.compare.DiffItemContract;

public interface HeaderHolder extends DiffItemContract {
}
