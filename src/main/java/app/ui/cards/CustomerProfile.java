package app.ui.cards;

/** The customer's profile row of a list; info holds the profile details it shows. */
public final class CustomerProfile {
    public final Object info;

    public CustomerProfile(Object info) {
        this.info = info;
    }
}
