package app.transfer.payload;

/** How an upload payload is sent; every current upload uses DEFAULT. */
public enum PayloadMode {
    DEFAULT
}
