package hh;

/** A holder whose value p sets; closing it releases the value. */
public class e_2 implements AutoCloseable {
    private Object value;

    public void p(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    @Override
    public void close() {
        value = null;
    }
}
