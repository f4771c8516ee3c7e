/*
 * Marker interface that extends SessionCallback without adding any members.
 */
package app.dispatch4;

import session.SessionCallback;

public interface ScheduleCallback extends SessionCallback {
}
