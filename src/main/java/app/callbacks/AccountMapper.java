package app.callbacks;

import app.holders.RepositoryRef;
import app.message.Address2;
import app.callbacks.WalletRepository;

public final class AccountMapper implements z50.i_2 {
    public final int kind;
    public final RepositoryRef source;

    public AccountMapper(RepositoryRef source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /** The account edit's step over the account service (kind 3). */
    public AccountMapper(AccountService service, int kind) {
        this(new RepositoryRef(service), kind);
    }

    /**
     * Kind 0 maps to the Badge extractor. Any other kind maps to the Notice extractor.
     */
    @Override
    public final Object apply_2(Object obj) {
        switch (kind) {
            case 3:
                // Hands the account id on to the update, as the other editors' steps do.
                return obj;
            case 0:
                return ((WalletRepository) source.repository).load((Address2) obj).l(new LongExtractor(14));
            default:
                return ((WalletRepository) source.repository).load((Address2) obj).l(new LongExtractor(13));
        }
    }
}
