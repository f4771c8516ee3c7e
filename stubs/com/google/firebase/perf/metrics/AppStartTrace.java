// Stand-in for the Firebase Performance SDK's AppStartTrace, which is not served here: the app
// start trace hands its finished record to the perf transport (b), which keeps the records it is
// given in memory and sends nothing.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.List;

import oh.i_2;

public class AppStartTrace {
    /** Takes finished performance records with the process state they were taken in. */
    public static class Transport {
        public final List<Object> records = new ArrayList<>();
        public final List<i_2> states = new ArrayList<>();

        /** Keeps the record and its process state; nothing is sent. */
        public synchronized void c(Object record, i_2 state) {
            records.add(record);
            states.add(state);
        }
    }

    /** The transport the trace's records go to. */
    public final Transport b = new Transport();
}
