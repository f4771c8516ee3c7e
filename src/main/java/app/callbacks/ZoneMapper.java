/*
 * Loads a request by address from the RequestRepository and passes the result to l with
 * LongExtractor(8), which reads a CheckoutSection ride's badge, or with LongExtractor(9), which
 * reads its notice, for other kinds.
 */
package app.callbacks;

import app.holders.RepositoryRef;
import app.message.Address2;
import app.repo.RequestRepository;

public final class ZoneMapper implements z50.i_2 {
    public final int kind;
    public final RepositoryRef source;

    public ZoneMapper(RepositoryRef source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (kind) {
            case 0:
                return ((RequestRepository) source.repository).load((Address2) obj).l(new LongExtractor(8));
            default:
                return ((RequestRepository) source.repository).load((Address2) obj).l(new LongExtractor(9));
        }
    }
}
