/*
 * Marker interface that extends TransitionTarget without adding any members.
 */
package app.notification;

import app.transition.TransitionTarget;

public interface ActivityCallback extends TransitionTarget {
}
