/*
 * Marker interface adding nothing beyond TransitionTarget.
 */
package app.model.base;

import app.transition.TransitionTarget;

public interface ExtendedContract extends TransitionTarget {
    
}
