// Stand-in for the Google Analytics (measurement) SDK's script interpreter, which is not served
// here: a control result (return, break or continue) that stops the evaluation of a block.
package com.google.android.gms.internal.measurement;

public final class f_2 implements n_2 {
    public final String kind;
    public final n_2 value;

    public f_2(String kind, n_2 value) {
        this.kind = kind;
        this.value = value;
    }
}
