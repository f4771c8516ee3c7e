/*
 * Marker interface that extends DiffItemContract without adding any members.
 */
package app.dispatch4;

import util.compare.DiffItemContract;

public interface ScheduleListener extends DiffItemContract {
}
