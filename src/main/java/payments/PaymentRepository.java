package payments;

import paymentdata.PaymentMethods;

/**
 * The app's payment data: the store of payment statuses (source), the cache of payment updates
 * (storage) and the user's payment methods.
 */
public class PaymentRepository {
    /** The payment store, kept as given. */
    public final Object source;
    public final Storage storage = new Storage();
    public PaymentMethods paymentMethods;

    public PaymentRepository(Object source) {
        this.source = source;
    }

    public PaymentRepository() {
        this(null);
    }

    /** Where payment updates are cached. */
    public static final class Storage {
        public final Cache cache = new Cache();
    }

    /** The latest payment update, replayed to each new observer. */
    public static final class Cache {
        public final v60.b_2 updates = v60.b_2.H();
    }
}
