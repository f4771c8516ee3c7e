// Stand-in for the Google Analytics (measurement) SDK's script interpreter, which is not served
// here: it has no commands registered, so evaluating a node in a scope gives the node back as it is.
package com.google.android.gms.internal.measurement;

public final class t_2 {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    /** Evaluates the node in the scope; with no commands known, the node is its own value. */
    public n_2 c(Object scope, n_2 node) {
        return node;
    }
}
