/*
 * One shared instance stands for met constraints; the private constructor keeps it the only one.
 */
package o7;

/** The constraints are met. */
public final class a_2 extends c_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    @Override
    public String toString() {
        return "ConstraintsMet";
    }
}
