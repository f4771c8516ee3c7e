package dispatch;

import java.util.function.Consumer;
import network.NetworkRequest2;

/** Logs a numbered API request when it starts. The kind is kept as given. */
public final class RequestCallback implements Consumer<Object> {
    public final ApiHolder holder;
    public final NetworkRequest2 request;
    public final long requestId;
    public final int kind;

    public RequestCallback(ApiHolder holder, NetworkRequest2 request, long requestId, int kind) {
        this.holder = holder;
        this.request = request;
        this.requestId = requestId;
        this.kind = kind;
    }

    @Override
    public void accept(Object subscription) {
        holder.logger.debug("--> #{} {}", requestId, request);
    }
}
