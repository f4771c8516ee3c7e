package k7;

/** t: the current value of a value holder, as q9.f_2.z gives it (the order's trip feed: its current search context). */
public final class a0_2 {
    private a0_2() {
    }

    public static Object t(Object holder) {
        // A stream (the order's trip feed) gives the value it emits at once on subscription.
        if (holder instanceof reactive.ActivityObservable && !(holder instanceof subjects.ValueSubject)) {
            return app.values.StreamUtils.firstOrNull((reactive.ActivityObservable) holder);
        }
        return q9.f_2.z(holder);
    }
}
