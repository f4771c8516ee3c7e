/*
 * Joins the transition callback and transition target contracts into one interface with no members
 * of its own.
 */
package app.home;

import app.transition.TransitionCallback;
import app.transition.TransitionTarget;

public interface HomeContract extends TransitionCallback, TransitionTarget {}
