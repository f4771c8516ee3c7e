package wallet;

import a60.d_2;

/** Uploads a payment token for its owner through the wallet API; its uploads end with its disposables. */
public final class TokenUploader {
    public final Object api;
    public final d_2 disposables = new d_2(1);

    public TokenUploader(Object api) {
        this.api = api;
    }
}
