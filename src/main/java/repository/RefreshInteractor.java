package repository;

/**
 * The interactor that refreshes a query's results: it reads what its store keeps, then loads the
 * rest through its client (see BaseInteractor).
 */
public final class RefreshInteractor extends BaseInteractor {

    public RefreshInteractor(Object client, Object store) {
        this.client = client;
        this.store = store;
    }
}
