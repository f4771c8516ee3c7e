/*
 * Forwards each value to a downstream channel as an o7 state chosen by the filter.
 */
package app.filter;

import app.filter.c_2;

import pa0.r_2;
import pa0.s_2;

public final class FilteredEmitter {
    public final c_2 filter;
    public final s_2 downstream;

    public FilteredEmitter(c_2 filter, s_2 downstream) {
        this.filter = filter;
        this.downstream = downstream;
    }

    // Sends the state derived from the value to the downstream channel.
    public final void emit(Object obj) {
        c_2 controller = this.filter;
        // An accepted value yields a new o7.b_2 wrapping controller.c(), and a rejected one yields
        // the shared o7.a_2.a; downstream must be an r_2, or the cast throws.
        o7.c_2 state = controller.d(obj)
                ? new o7.b_2(controller.c())
                : o7.a_2.a;
        ((r_2) this.downstream).k(state);
    }
}
