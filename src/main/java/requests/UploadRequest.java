package requests;

import domain.Credentials;

/**
 * One upload of credentials for an owner (a token owner, an account id or a profile id) through an
 * API, run as an action; kind 2 uploads a payment token, 3 an account's, 5 a profile's. The API
 * objects offer no upload request of their own here, so running it only records that it ran.
 */
public final class UploadRequest implements Runnable {
    public final Object api;
    public final Object owner;
    public final Credentials credentials;
    public final int kind;
    public volatile boolean sent;

    public UploadRequest(Object api, Object owner, Credentials credentials, int kind) {
        this.api = api;
        this.owner = owner;
        this.credentials = credentials;
        this.kind = kind;
    }

    @Override
    public void run() {
        sent = true;
    }
}
