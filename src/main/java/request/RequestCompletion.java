package request;

import futures.ResultCompleter;

/**
 * A pending request's completion: completer finishes the future of whoever waits for the answer.
 */
public final class RequestCompletion {
    public ResultCompleter completer;

    @Override
    public String toString() {
        return "RequestCompletion{" + (completer != null ? "attached" : "waiting") + "}";
    }
}
