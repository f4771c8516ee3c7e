package w9;

/**
 * A small function chosen by kind a. Kinds 26 (target SDK), 27 (min SDK), 28 (device type) and
 * others (installer) name which library-version value an extractor reads; kind 11 is a stream
 * mapping step that hands each value on unchanged.
 */
public final class d_2 implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int a;

    public d_2(int kind) {
        this.a = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
