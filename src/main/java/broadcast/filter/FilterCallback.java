/*
 * Marker interface that adds no members to TransitionTarget, so implementers are used as
 * transition targets.
 */
package broadcast.filter;

import app.transition.TransitionTarget;

public interface FilterCallback extends TransitionTarget {
}
