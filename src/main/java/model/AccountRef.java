package model;

/** Refers to one payment account by its id. */
public class AccountRef {
    public final Object id;

    public AccountRef(Object id) {
        this.id = id;
    }
}
