// Stand-in for Play Services' RemoteCall, which is not served here: a call run against a service
// client that reports its outcome to a task completion source.
package com.google.android.gms.common.api.internal;

public interface o_2<A, R> {
    void accept(A client, R completion);
}
