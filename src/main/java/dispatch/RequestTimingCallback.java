package dispatch;

import java.util.function.Consumer;

/**
 * Logs how long a numbered API request took: kind 0 when its response came, any other kind when it
 * failed (the value is then the error).
 */
public final class RequestTimingCallback implements Consumer<Object> {
    public final ApiHolder holder;
    public final long requestId;
    public final long startedAt;
    public final int kind;

    public RequestTimingCallback(ApiHolder holder, long requestId, long startedAt, int kind) {
        this.holder = holder;
        this.requestId = requestId;
        this.startedAt = startedAt;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        long took = System.currentTimeMillis() - startedAt;
        if (kind == 0) {
            holder.logger.debug("<-- #{} in {} ms", requestId, took);
        } else {
            holder.logger.warn((Throwable) value, "<-- #{} failed after {} ms", requestId, took);
        }
    }
}
