package app.delegates;

/** Holds the object that another object hands its work to. */
public class DelegateHolder {
    public final Object delegate;

    public DelegateHolder(Object delegate) {
        this.delegate = delegate;
    }
}
