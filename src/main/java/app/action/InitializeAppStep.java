/*
 * Runs the app-initialization step of onboarding. It listens to the session, asks the session to
 * connect when it is ready or else resets its scheduler, and counts as done once the session state
 * is SignedIn. setAppState updates the existing state screen if there is one. If not, and the step
 * may run, it requests a new screen built by ScreenFactory, with ResetStateTask attached for when
 * that request ends. On success the step removes its listener, finishes both screens and sets
 * needsInit, so the next execute begins by showing the InitializingApp state.
 */
package app.action;
import app.action.ResetStateTask;
import app.action.ScreenFactory;

import app.contact.ContactLinksPresenter;
import app.payment3.PassengerAddCreditCardController;
import app.session2.SessionManager;
import app.session2.SessionState;
import app.storage.KeyValueStore;
import b60.Functions;
import scheduler.Scheduler;
import view.ScreenController;
import reactive.Completable;

public final class InitializeAppStep extends OnboardingStep {

  public final SessionManager session;
  public final ContextSupplier contextSupplier;
  public final KeyValueStore navigation;
  public final Scheduler stateListener = new Scheduler(this, 5);
  public final AuthEventDispatcher sessionListener = new AuthEventDispatcher(this, 0);
  public ScreenController controller;
  public ContactLinksPresenter secondaryController;
  public boolean needsInit;

  public InitializeAppStep(PassengerAddCreditCardController context, ContextSupplier contextSupplier) {
    super(context);
    session = flow.host.userSession;
    this.contextSupplier = contextSupplier;
    navigation = flow.host.clock;
  }

  @Override
  public final String getName() {
    return "InitializeAppStep";
  }

  @Override
  public final void onSuccess() {
    session.listeners.remove(sessionListener);
    if (controller != null) {
      controller.finish2();
    }
    if (secondaryController != null) {
      secondaryController.finish2();
    }
    needsInit = true;
  }

  @Override
  public final boolean isDone() {
    return session.state == SessionState.SignedIn;
  }

  @Override
  public final void execute(){
    // Removing before adding keeps the listener registered only once, even when execute runs
    // repeatedly.
    session.listeners.remove(sessionListener);
    session.addListener(sessionListener);
    if (needsInit) {
      setAppState(SessionState.InitializingApp);
    }
    if (session.isReady()) {
      session.connect();
    }else {
      session.resetScheduler();
    }
  }

  public final void setAppState(SessionState state) {
    if (controller != null) {
      controller.errorMessage = session.errorMessage;
      controller.setState(state);
      return;
    }
    if (canRun()) {
      Completable request = requestAsync(new ScreenFactory(0, this, state), new StateCallback(this, 0));
      Completable tracked = com.bumptech.glide.d_2.n(new app.completables.FinallyCompletable(request, new ResetStateTask(this, 0), 0));
      tracked.subscribe(new observers.CallbackObserver(0, Functions.ON_ERROR_MISSING, new ResetStateTask(this, 1)));
    }
    // Cleared whether or not a screen request was made.
    flow.isNewFlow = false;
  }
}
