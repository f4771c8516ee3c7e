package app.holders;

/** Three values kept together. */
public final class ObjectTriple {
    public final Object first;
    public final Object second;
    public final Object third;

    public ObjectTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The notifications' link handler (DispatchingSupplier kind 17): the preferences it syncs, set by its owner. */
    public app.sync.PreferenceSync sync;

    /** The link handler: first its logger, second the server's base URL, third the coordinator the links' saves go to. */
    public ObjectTriple(app.sync.SaveCoordinator coordinator, String baseUrl) {
        this(logging.Logger2.create(ObjectTriple.class), baseUrl, coordinator);
    }
}
