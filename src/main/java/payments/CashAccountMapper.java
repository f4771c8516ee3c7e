package payments;

import app.api.ApiPaymentAccount;

/** Maps a cash account as the server sends it into the app's payment account. */
public interface CashAccountMapper {
    Object map(ApiPaymentAccount account);
}
