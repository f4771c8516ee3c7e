package util.core;

import java.util.Optional;
import java.util.function.Function;

import app.api.TripState;
import app.controller.TripStatusEvent;
import app.message.Address;
import app.message.Address2;
import app.messages.SessionController;

/**
 * The lookup path's last step in CompositeDataLoader: sends the cancel request with the looked-up
 * destination address (or none), as the direct path does.
 */
public final class OrderCancelRequest implements Function<Object, Object> {
    public final SessionController repository;
    public final Address2 session;
    public final TripState account;
    public final TripStatusEvent settings;

    public OrderCancelRequest(SessionController repository, Address2 session, TripState account, TripStatusEvent settings) {
        this.repository = repository;
        this.session = session;
        this.account = account;
        this.settings = settings;
    }

    @Override
    public Object apply(Object value) {
        Address address = (Address) ((Optional<?>) value).orElse(null);
        return repository.requestOrderCancel(session, settings, address);
    }
}
