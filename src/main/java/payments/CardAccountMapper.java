package payments;

import app.api.ApiPaymentAccount;

/** Maps a card account as the server sends it into the app's payment account. */
public interface CardAccountMapper {
    Object map(ApiPaymentAccount account);
}
