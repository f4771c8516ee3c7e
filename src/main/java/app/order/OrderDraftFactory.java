package app.order;

/** Makes order drafts from catalog items; each draft is backed by this factory's repository. */
public final class OrderDraftFactory {
    public final Object repository;

    public OrderDraftFactory(Object repository) {
        this.repository = repository;
    }
}
