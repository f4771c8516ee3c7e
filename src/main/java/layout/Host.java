package layout;

/** The owner of a view that is attached later; update callbacks wait for that view. */
public interface Host {
}
