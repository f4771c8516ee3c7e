package app.savedstate;

/** A dispatched value that carries flags; the dispatcher sets them before handing it on. */
public class LongHolder {
    public int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
