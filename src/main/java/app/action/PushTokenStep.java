/*
 * Gets a push token during onboarding, and counts as done once a token has arrived or the service
 * actor already holds a session id. While tokenRequested is false, execute builds a request from
 * the host's token source and attaches PushTokenHandler and a TaskRunnable. It then subscribes and
 * keeps the observer in disposables. The handler sets tokenRequested through its one-argument
 * accept.
 */
package app.action;

import app.payment3.PassengerAddCreditCardController;
import reactive.Single;
import x50.Disposable;

public final class PushTokenStep extends OnboardingStep {

  public boolean tokenRequested;
  public boolean tokenReceived;

  @Override
  public final String getName() {
    return "PushTokenStep";
  }

  @Override
  public final boolean isDone() {
    return tokenReceived || flow.getServiceActor().sessionId != null;
  }

  @Override
  public final void execute() {
    if (!tokenRequested) {
      // request the push token once; the handler forwards it to the session service
      Single token = (Single) flow.host.components.tokenSource.get();
      Single tracked = com.bumptech.glide.d_2.q(new k60.e_2(token, new PushTokenHandler(this), 2));
      Single finished = com.bumptech.glide.d_2.q(new k60.g_2(tracked, new TaskRunnable(this, 2), 0));
      f60.f_2 observer = new f60.f_2(new PushTokenHandler(this), 1);
      finished.subscribe(observer);
      disposables.addAll(new Disposable[] {observer});
    }
  }

  public PushTokenStep(PassengerAddCreditCardController context) {
    super(context);
  }
}
