package payments;

import app.api.ApiPaymentAccount;

/** Maps a wallet account as the server sends it into the app's payment account. */
public interface WalletAccountMapper {
    Object map(ApiPaymentAccount account);
}
