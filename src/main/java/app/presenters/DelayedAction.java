/*
 * Runs one of two behaviours for a MapPresenter, chosen by mode: mode 0 clears loadSubscription
 * and emits a SHOW_PROGRESS ProgressEvent with false, and any other mode resets remainingRetries
 * to 0.
 */
package app.presenters;

import functions.Action;
import app.ui.model.ProgressEvent;
import app.ui.model.ProgressType;

public final class DelayedAction implements Action {
   public final int mode;
   public final MapPresenter presenter;

   public DelayedAction(MapPresenter presenter, int mode) {
      this.mode = mode;
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         MapPresenter mapPresenter = this.presenter;
         mapPresenter.loadSubscription = null;
         mapPresenter.emitAction(new ProgressEvent(ProgressType.SHOW_PROGRESS, false));
         break;
      default:
         this.presenter.remainingRetries = 0L;
      }

   }
}
