package requests;

import java.util.concurrent.Callable;

import inputs.RequestInput;

/** One request for an input, run when called: the handler's answer is the result. */
public final class RequestCall implements Callable<Object> {
    public final RequestInput input;
    public final boolean required;
    public final RequestHandler handler;

    public RequestCall(RequestInput input, boolean required, RequestHandler handler) {
        this.input = input;
        this.required = required;
        this.handler = handler;
    }

    @Override
    public Object call() throws Exception {
        return handler.handle(input, required);
    }
}
