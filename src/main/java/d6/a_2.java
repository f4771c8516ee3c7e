package d6;

/** The empty set of view-model creation extras, for owners that supply none of their own. */
public final class a_2 extends c_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }
}
