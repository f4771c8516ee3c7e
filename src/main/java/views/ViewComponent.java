/*
 * Marker interface that adds no members to TransitionTarget.
 */
package views;

import app.transition.TransitionTarget;

public interface ViewComponent extends TransitionTarget {}
