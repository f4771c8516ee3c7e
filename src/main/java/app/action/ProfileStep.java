/*
 * Handles choosing a profile during onboarding, using the session info list held by the session
 * manager. If exactly one profile exists and autoSelect is set, it selects that profile directly.
 * Otherwise, if the step may run, it shows a selection screen and passes the outcome to
 * ProfileStepHandler. selectProfile stores the chosen id, clears the cached profile and company,
 * notifies the session and completes the step.
 */
package app.action;
import app.action.DispatchingConsumer;

import app.api.ProfileAndCompany;
import api.ProfileList;
import app.message.Address2;
import app.payment3.PassengerAddCreditCardController;
import app.session2.SessionManager;

public final class ProfileStep extends OnboardingStep {

  public boolean profileSelected;
  public boolean profileLoaded;
  public boolean autoSelect;

  @Override
  public final String getName() {
    return "ProfileStep";
  }

  @Override
  public final void onExit() {
  }

  @Override
  public final void onFailure() {
    profileSelected = false;
  }

  @Override
  public final boolean isDone() {
    app.api.SessionInfo list = getAppState().sessionInfo;
    // Reports done only for a loaded but empty list. A null list leaves the step not done, and
    // execute then does nothing.
    boolean profileNotSelected = list != null && list.size() == 0;
    if (profileNotSelected) {
      profileLoaded = false;
      profileSelected = false;
    }
    return profileNotSelected;
  }

  @Override
  public final void execute() {
    if (getAppState().sessionInfo != null) {
      app.api.SessionInfo list = getAppState().sessionInfo;
      ProfileAndCompany profile = list.size() == 1 ? (ProfileAndCompany) list.profiles.get(0) : null;
      if (autoSelect && profile != null) {
        profileSelected = false;
        selectProfile(profile.profileId);
      } else if (canRun()) {
        flow.childController
            .show(flow, new StepSupplier(this, 4), new DispatchingConsumer(this, 5))
            .subscribe(
                new ProfileStepHandler(this, 0),
                new ProfileStepHandler(this, 1),
                new TaskRunnable(this, 1));
      }
    }
  }

  public final void selectProfile(Address2 profileId) {
    profileLoaded = true;
    SessionManager session = getAppState();
    if (profileId == null) {
      throw new IllegalArgumentException("profileId");
    }
    session.preferenceSync = profileId;
    session.profile = null;
    session.company = null;
    session.onProfileChanged();
    complete();
  }

  public ProfileStep(PassengerAddCreditCardController context) {
    super(context);
  }
}
