package bus;

import app.streams.Stream2;
import java.util.function.Consumer;

/**
 * The payment gateway's account events: each event handed to it (such as a saved account's
 * response) goes out on the events stream to whoever observes it.
 */
public final class AccountEvents implements Consumer<Object> {
    public final Stream2<Object> events = new Stream2<>();

    @Override
    public void accept(Object event) {
        events.onNext(event);
    }
}
