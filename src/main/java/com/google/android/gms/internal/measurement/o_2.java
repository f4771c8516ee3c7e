package com.google.android.gms.internal.measurement;

/**
 * A value of the small script evaluator that is not final yet: the interpreter evaluates it in the
 * current scope (Store.evaluate hands it to the interpreter before taking the next statement).
 */
public interface o_2 extends n_2 {
}
