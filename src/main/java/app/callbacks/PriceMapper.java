/*
 * Loads by address from the ChatRepository and passes the result to l with LongExtractor(6), which
 * reads a MessageFragment ride's badge, or with LongExtractor(5), which reads its notice, for
 * other kinds.
 */
package app.callbacks;

import app.holders.RepositoryRef;
import app.message.Address2;
import app.repo.ChatRepository;

public final class PriceMapper implements z50.i_2 {
    public final int kind;
    public final RepositoryRef source;

    public PriceMapper(RepositoryRef source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (kind) {
            case 0:
                return ((ChatRepository) source.repository).load((Address2) obj).l(new LongExtractor(6));
            default:
                return ((ChatRepository) source.repository).load((Address2) obj).l(new LongExtractor(5));
        }
    }
}
