/*
 * Marker interface that adds no members to TransitionTarget.
 */
package app.config;

import app.transition.TransitionTarget;

public interface ConfigurableContract extends TransitionTarget {
}
