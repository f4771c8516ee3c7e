/*
 * Receives the outcome of the profile-selection screen for a ProfileStep. Kind 0 handles the
 * emitted controller. If it was dismissed, the handler subscribes to the host's location
 * observable with a logout error handler. If it was confirmed, the handler clears profileLoaded
 * and completes the step. Otherwise it selects the returned profile id. Any other kind treats the
 * event as an error, logs it and takes the same logout path as dismissal.
 */
package app.action;

import app.message.Address2;
import app.processor.LogoutErrorHandler;
import app.screens.SecondaryLoginController;
import b60.Functions;
import functions.Consumer;

public final class ProfileStepHandler implements Consumer {
  public final int kind;
  public final ProfileStep owner;

  public ProfileStepHandler(ProfileStep owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(Object event) {
    switch (kind){
      case 0: {
        SecondaryLoginController controller = (SecondaryLoginController)event;
        if (controller.dismissed) {
          owner.flow.host.createLocationObservable()
              .subscribe(new observers.CallbackObserver(0, new LogoutErrorHandler(owner.flow.host), Functions.EMPTY_ACTION));
        } else if (controller.confirmed) {
          owner.profileLoaded = false;
          owner.complete();
        } else {
          Address2 profileId = controller.result;
          // A null or NONE result selects nothing and leaves the step running.
          if (profileId != null && profileId != Address2.NONE) {
            owner.selectProfile(profileId);
          }
        }
        break;
      }
      default: {
        Throwable e = (Throwable)event;
        owner.logger.error("Error on show SelectProfileController.", e);
        owner.flow.host.createLocationObservable()
            .subscribe(new observers.CallbackObserver(0, new LogoutErrorHandler(owner.flow.host), Functions.EMPTY_ACTION));
      }
    }
  }


}
