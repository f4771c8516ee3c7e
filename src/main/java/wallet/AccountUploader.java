package wallet;

import a60.d_2;

/** Uploads an account's credentials through the wallet API; its uploads end with its disposables. */
public final class AccountUploader {
    public final Object api;
    public final d_2 disposables = new d_2(1);

    public AccountUploader(Object api) {
        this.api = api;
    }
}
