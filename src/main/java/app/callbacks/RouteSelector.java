/*
 * Loads a request by address from the RequestRepository and passes the result to l with
 * LongExtractor(3), which reads a SummaryFragment ride's notice, or with LongExtractor(2), which
 * reads its badge, for other kinds.
 */
package app.callbacks;

import app.message.Address2;
import app.providers.RepositoryHolder;
import app.repo.RequestRepository;

public final class RouteSelector implements z50.i_2 {
    public final int kind;
    public final RepositoryHolder source;

    public RouteSelector(RepositoryHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply_2(Object value) {
        switch (kind) {
            case 0:
                return ((RequestRepository) source.repository).load((Address2) value).l(new LongExtractor(3));
            default:
                return ((RequestRepository) source.repository).load((Address2) value).l(new LongExtractor(2));
        }
    }
}
