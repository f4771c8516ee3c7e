package payments;

import app.api.ApiPaymentAccount;

/** Maps a corporate account as the server sends it into the app's payment account. */
public interface CorporateAccountMapper {
    Object map(ApiPaymentAccount account);
}
