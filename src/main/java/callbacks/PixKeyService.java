package callbacks;

import java.util.List;

import reactive.Completable;

/** The Pix key service: loads the passenger's Pix accounts of the given keys into its store. */
public interface PixKeyService {
    Completable loadAccounts(List keys);
}
