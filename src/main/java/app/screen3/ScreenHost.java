/*
 * Marks a screen host as a TransitionTarget without adding members.
 */
package app.screen3;

import app.transition.TransitionTarget;

public interface ScreenHost extends TransitionTarget {
}
