package app.state;

import java.util.function.Function;

/**
 * Maps the server's answer to a profile or state request of a StateService, chosen by kind (2 the
 * profile snapshot request, 1 the state snapshot request). The answer goes on as it came; the
 * loader's callers read it.
 */
public final class StateResponseMapper implements Function<Object, Object> {
    public final StateService service;
    public final int kind;

    public StateResponseMapper(StateService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return answer;
    }
}
