/*
 * Adds no members to TransitionTarget; it only names a narrower type.
 */
package screen;

import app.transition.TransitionTarget;

public interface ScreenTarget extends TransitionTarget {
}
