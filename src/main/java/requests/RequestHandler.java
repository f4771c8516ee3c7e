package requests;

import inputs.RequestInput;

/** Answers a request for one input; required says whether the input may be left out. */
public interface RequestHandler {
    Object handle(RequestInput input, boolean required) throws Exception;
}
