package payments;

import app.api.ApiPaymentAccount;

/** Maps a voucher account as the server sends it into the app's payment account. */
public interface VoucherAccountMapper {
    Object map(ApiPaymentAccount account);
}
