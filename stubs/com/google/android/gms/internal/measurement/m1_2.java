// Stand-in for the Firebase Analytics measurement client, which is not served here: it runs the
// event tasks handed to it and keeps the logged events in memory; nothing is sent anywhere.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class m1_2 {
    /** One logged event: its name and parameters (may be null). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        public LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private final List<LoggedEvent> events = new ArrayList<>();

    /** Runs an event task (h1_2 logs an event, b1_2 reports an error). */
    public void c(Runnable task) {
        task.run();
    }

    synchronized void record(String name, Bundle params) {
        events.add(new LoggedEvent(name, params));
    }

    /** The events logged so far, oldest first. */
    public synchronized List<LoggedEvent> loggedEvents() {
        return new ArrayList<>(events);
    }
}
