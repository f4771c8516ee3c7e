package app.transfer;

import app.transfer.payload.Payload;

/** Sends one payload to its backend and reports the outcome to the callback. */
public interface Uploader {
    void send(Payload payload, Callback callback);

    /** Told once a payload was sent (error null) or could not be sent. */
    interface Callback {
        void onSent(Exception error);
    }
}
