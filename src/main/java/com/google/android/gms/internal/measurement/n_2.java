package com.google.android.gms.internal.measurement;

/** A value of the small script evaluator (ScopedCache, Store.evaluate); j is the empty result. */
public interface n_2 {
    /** The result of an empty block. */
    n_2 j = new n_2() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
