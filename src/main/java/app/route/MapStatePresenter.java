/*
 * A map presenter whose view unbinding clears the route listener, which also removes its overlay.
 */
package app.route;

import app.ui6.ViewLifecycle;

public abstract class MapStatePresenter extends MapPresenter implements ViewLifecycle {

	@Override
	public final void onUnbind(Object o) {
		setListener(null);
	}
}
