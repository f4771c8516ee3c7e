// Stand-in for the Google Places SDK's current-place response factory, which is not served here: without
// Play services no place likelihoods come back, so a finished call's result is handed on as it came.
package playapi;

import java.util.function.Function;

/** Turns a finished nearby-places call's result into the value its task gets. */
public final class ResponseFactory implements Function<Object, Object> {
    @Override
    public Object apply(Object result) {
        return result;
    }
}
