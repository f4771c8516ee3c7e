/*
 * Sends one command to the saved places presenter: kind 0 asks for the swipe demo, and any other
 * kind reports a deleted place. PlacesConsumer runs kind 0 when its swipe-demo task completes.
 */
package app.presenters;

import app.functional.StreamAction;
import app.ui.model.PlacesCommand;

public final class PlaceDemoRunnable implements StreamAction {
  public final int kind;
  public final SavedPlacesPresenter owner;

  public PlaceDemoRunnable(final SavedPlacesPresenter owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        final SavedPlacesPresenter presenter = owner;
        presenter.emitIntent(PlacesCommand.SHOW_PLACES_SWIPE_DEMO);
        return;
      }
      default: {
        final SavedPlacesPresenter presenter = owner;
        presenter.emitIntent(PlacesCommand.SHOW_DELETE_PLACE_SUCCESS);
        return;
      }
    }
  }
}
