// Stand-in for Firebase Crashlytics' session reporting coordinator, which is not served here: a
// non-fatal event it is handed is kept in memory, nothing is written or sent. The renaming tool put
// a second role under this name: an annotation-argument visitor that hands every call on to the
// visitor it wraps.
package jo;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    /** One non-fatal event: the exception, its thread, its type ("error"), metadata and whether it is fatal-on-exit. */
    public static final class Event {
        public final Throwable exception;
        public final Thread thread;
        public final String type;
        public final of.c_2 metadata;
        public final boolean includeAllThreads;

        Event(Throwable exception, Thread thread, String type, of.c_2 metadata, boolean includeAllThreads) {
            this.exception = exception;
            this.thread = thread;
            this.type = type;
            this.metadata = metadata;
            this.includeAllThreads = includeAllThreads;
        }
    }

    public final List<Event> events = new ArrayList<>();
    /** The visitor this one hands its calls on to (visitor role only). */
    public final a90.m_2 visitor;

    public d_2() {
        this(null);
    }

    public d_2(a90.m_2 visitor) {
        this.visitor = visitor;
    }

    /** Keeps a non-fatal event for the session its metadata names. */
    public synchronized void B(Throwable exception, Thread thread, String type, of.c_2 metadata, boolean includeAllThreads) {
        events.add(new Event(exception, thread, type, metadata, includeAllThreads));
    }

    /** End of the visited arguments. */
    public void e() {
        if (visitor != null) {
            visitor.e();
        }
    }

    public void f(h90.e_2 name, m90.f_2 value) {
        if (visitor != null) {
            visitor.f(name, value);
        }
    }

    public a90.m_2 o(h90.b_2 classId, h90.e_2 name) {
        return visitor != null ? visitor.o(classId, name) : null;
    }

    public void p(h90.e_2 name, Object value) {
        if (visitor != null) {
            visitor.p(name, value);
        }
    }

    public a90.n_2 q(h90.e_2 name) {
        return visitor != null ? visitor.q(name) : null;
    }
}
