/*
 * Holds the arguments of one launchActivity call made while no activity was live, so the next
 * resume can replay it.
 */
package app.navigation2;

import app.transition.TransitionType;

public final class PendingNavigation {
	public final Class activityClass;
	public final int controllerId;
	public final TransitionType transition;

	public PendingNavigation(Class activityClass, int controllerId, TransitionType transition) {
		this.activityClass = activityClass;
		this.controllerId = controllerId;
		this.transition = transition;
	}
}
