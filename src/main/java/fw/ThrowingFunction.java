/*
 * A function that rejects every input. A non-null argument raises ClassCastException, and a null
 * one raises NullPointerException whatever the flag holds.
 */
package fw;

public final class ThrowingFunction implements z50.i_2 {
    public final boolean flag;

    public ThrowingFunction(boolean z) {
        this.flag = z;
    }

    @Override
    public final Object apply_2(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
        if (this.flag) {
            throw null;
        }
        throw null;
    }
}
