package app.presenters;

import app.functional.StreamAction;

/**
 * Kind 0 turns canConfirm off; any other kind ends the confirm flow's check: canConfirm off, the
 * waypoint it selected kept.
 */
public final class ResetRunnable implements StreamAction {
  public final int kind;
  public final WaypointPickerPresenter owner;

  public ResetRunnable(final WaypointPickerPresenter owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        final WaypointPickerPresenter presenter = owner;
        presenter.canConfirm.onNext(Boolean.FALSE);
        return;
      }
      default: {
        final WaypointPickerPresenter presenter = owner;
        // The check has ended, however it ended; the waypoint it selected stays selected.
        presenter.canConfirm.onNext(Boolean.FALSE);
        return;
      }
    }
  }
}
