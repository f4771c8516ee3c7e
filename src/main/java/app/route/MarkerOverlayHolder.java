/*
 * Base for view-lifecycle holders that MapPresenter.attachMarker gives an ActionConsumer through
 * overlay.
 */
package app.route;

import app.events2.ActionConsumer;
import app.ui6.ViewLifecycle;

public abstract class MarkerOverlayHolder implements ViewLifecycle {

	public ActionConsumer overlay;

}
