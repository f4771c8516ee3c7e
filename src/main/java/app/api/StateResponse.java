package app.api;

/**
 * The server's answer to a state request: the state value, or refresh set when the stored state
 * must be reloaded instead.
 */
public final class StateResponse {
    public boolean refresh;
    public Object value;
}
