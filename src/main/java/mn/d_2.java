package mn;

/** A field known by its id; k writes the value kept for it to the output. */
public class d_2 {
    public final Object id;

    public d_2(Object id) {
        this.id = id;
    }

    public void k(un.a_2 out, Object value) {
        out.c(String.valueOf(value));
    }
}
