package app.events;

import app.endpoint.Endpoint;
import app.ride.polling.PollingController;
import app.transport.ConnectionListenerAdapter;

/**
 * Listens to the server connection for its owner, chosen by kind. Kind 1 serves a
 * PollingController: losing the connection marks it detached and runs its start task (the
 * connection error and a poll a few seconds later); getting it back marks it attached and runs
 * its stop task (the error goes away and the next poll is a minute later).
 */
public final class EventCallback extends ConnectionListenerAdapter {
    public final Object owner;
    public final int kind;

    public EventCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCommunicationLost() {
        if (kind == 1) {
            PollingController controller = (PollingController) owner;
            controller.attached = false;
            if (controller.handler != null) {
                controller.handler.post(controller.startTask);
            }
        }
    }

    @Override
    public void onCommunicationEstablished(Endpoint endpoint) {
        if (kind == 1) {
            PollingController controller = (PollingController) owner;
            controller.attached = true;
            if (controller.handler != null) {
                controller.handler.post(controller.stopTask);
            }
        }
    }
}
