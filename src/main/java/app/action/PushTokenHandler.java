/*
 * Serves as both callbacks of a PushTokenStep's token request. The one-argument accept marks the
 * token as requested. The two-argument accept acts only while the flow is waiting for its view. It
 * then logs an error, or marks the token received and, for a non-empty token, stores it as the
 * session id and sends it to the service actor.
 */
package app.action;

import api.PushToken;
import app.controller.Controller;
import app.messages.SessionController;
import app.util3.CollectionUtils;
import events.Event;
import functions.BiConsumer;
import functions.Consumer;

public final class PushTokenHandler implements Consumer, BiConsumer {
  public final PushTokenStep owner;

  public PushTokenHandler(PushTokenStep owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Object event) {
    owner.tokenRequested = true;
  }

  @Override
  public void accept(Object event, Object thr) {
    String token = (String)event;
    Throwable error = (Throwable)thr;
    Controller screen = owner.flow;
    if (screen.waitingForView) {
      if (error != null) {
        owner.logger.warn("Push token request failed", error);
      } else {
        owner.tokenReceived = true;
        if (CollectionUtils.isNotEmpty(token)) {
          SessionController serviceActor = screen.getServiceActor();
          serviceActor.sessionId = token;
          PushToken pushToken = new PushToken();
          pushToken.token = token;
          serviceActor.send(new controllers.LocationEvent(pushToken));
        }
      }
    }
  }
}
