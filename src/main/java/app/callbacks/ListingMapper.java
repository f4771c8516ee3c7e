/*
 * Loads a request by address from the RequestRepository and passes the result to l with
 * LongExtractor(11), which reads a PayGateFragment ride's notice, or with LongExtractor(10), which
 * reads its badge, for other kinds.
 */
package app.callbacks;

import app.message.Address2;
import app.providers.RepositoryHolder;
import app.repo.RequestRepository;

public final class ListingMapper implements z50.i_2 {
    public final int kind;
    public final RepositoryHolder source;

    public ListingMapper(RepositoryHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (kind) {
            case 0:
                return ((RequestRepository) source.repository).load((Address2) obj).l(new LongExtractor(11));
            default:
                return ((RequestRepository) source.repository).load((Address2) obj).l(new LongExtractor(10));
        }
    }
}
