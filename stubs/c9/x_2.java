// Stand-in for the Facebook SDK's GraphRequest, which is not served here: a request to the Graph API
// with its path, parameters and completion callback. It holds what it is given; nothing is sent to
// Facebook in this build.
package c9;

import android.os.Bundle;

public final class x_2 {
    public final a_2 accessToken;
    public final String graphPath;
    /** The request's parameters; null until set. */
    public Bundle d;
    public final Object httpMethod;
    /** Told when the request completes. */
    public s_2 callback;

    public x_2(a_2 accessToken, String graphPath, Bundle parameters, Object httpMethod) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.d = parameters;
        this.httpMethod = httpMethod;
    }

    /** Sets the completion callback. */
    public void j(s_2 callback) {
        this.callback = callback;
    }
}
