package callbacks;

import java.util.List;

import reactive.Completable;

/** The Pix key service: loads the passenger's Pix accounts of the given keys into its store. */
public interface PixKeyService {
    Completable loadAccounts(List keys);

    /**
     * Saves the Pix account (gateway and account are their Address2 ids) with the given key, its
     * type, the holder's full name, e-mail and phone; gives the server's answer.
     */
    reactive.Single saveAccount(Object gateway, Object account, String documentValue, app.api.DocumentType documentType,
            String fullName, String email, String phoneNumber);
}
