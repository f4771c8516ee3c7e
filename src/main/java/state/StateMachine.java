package state;

/**
 * The state of one location request loop: the context it runs in, the callback that receives the
 * response arguments, and the handler with the delayed callback that drives the next step. Clearing
 * executionContext and responseArgsCallback and removing the callback from the handler stops it.
 */
public final class StateMachine {
    public Object executionContext;
    public Object responseArgsCallback;
    public Object handler;
    public Object callback;

    public StateMachine(Object handler, Object callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
