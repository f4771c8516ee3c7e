package payments;

import app.api.ApiPaymentAccount;

/** Maps a bank transfer account as the server sends it into the app's payment account. */
public interface BankAccountMapper {
    Object map(ApiPaymentAccount account);
}
