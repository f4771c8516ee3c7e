/*
 * Reads the last location from the location source of the owner's trip repository, cast to
 * LocationProvider; kind 0 returns it converted by GeoUtils.toLatLng, and every other kind returns
 * it as it comes.
 */
package app.presenters;

import java.util.concurrent.Callable;

import app.sync.LocationProvider;
import app.util3.GeoUtils;

public final class ModelCallable implements Callable {
  public final int kind;
  public final WaypointPickerPresenter owner;

  public ModelCallable(final WaypointPickerPresenter owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0: {
        final WaypointPickerPresenter presenter = owner;
        return GeoUtils.toLatLng(((LocationProvider) presenter.host.appComponent.tripRepository.locationSource).lastLocation());
      }
      default: {
        final WaypointPickerPresenter presenter = owner;
        return ((LocationProvider) presenter.host.appComponent.tripRepository.locationSource).lastLocation();
      }
    }
  }
}
