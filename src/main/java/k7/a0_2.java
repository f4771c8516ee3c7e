package k7;

/** t: the current value of a value holder, as q9.f_2.z gives it (the search state's query). */
public final class a0_2 {
    private a0_2() {
    }

    public static Object t(Object holder) {
        return q9.f_2.z(holder);
    }
}
