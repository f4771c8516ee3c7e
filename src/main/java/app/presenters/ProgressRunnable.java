/*
 * Action run for a ride order screen: kind 0 hides the progress indicator by sending SHOW_PROGRESS
 * false, and any other kind calls proceedToOrder on the presenter.
 */
package app.presenters;

import app.profile.RideOrderPresenter;
import functions.Action;
import app.ui.model.RideOrderCommand;

public final class ProgressRunnable implements Action {
  public final int kind;
  public final RideOrderPresenter target;

  public ProgressRunnable(RideOrderPresenter rideOrderPresenter, int i) {
    this.kind = i;
    this.target = rideOrderPresenter;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        RideOrderPresenter rideOrderPresenter = this.target;
        Boolean bool = Boolean.FALSE;
        rideOrderPresenter.emitIntentWithData(RideOrderCommand.SHOW_PROGRESS, bool);
        return;
      default:
        this.target.proceedToOrder();
        return;
    }
  }
}
