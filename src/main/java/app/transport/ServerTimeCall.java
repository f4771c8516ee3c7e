package app.transport;

import java.util.function.Consumer;

/** Tells one connection listener the server time. The kind is kept as given. */
public final class ServerTimeCall implements Consumer<Object> {
    public final int kind;
    public final long time;

    public ServerTimeCall(int kind, long time) {
        this.kind = kind;
        this.time = time;
    }

    @Override
    public void accept(Object listener) {
        ((ConnectionListener) listener).onServerTime(time);
    }
}
