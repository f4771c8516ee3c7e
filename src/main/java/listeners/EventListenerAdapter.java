package listeners;

import okhttp3.Call;
import okhttp3.EventListener;

/** An okhttp event listener factory that gives every call the same listener. The kind is kept as given. */
public final class EventListenerAdapter implements EventListener.Factory {
    public final EventListener listener;
    public final int kind;

    public EventListenerAdapter(EventListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public EventListener create(Call call) {
        return listener;
    }
}
