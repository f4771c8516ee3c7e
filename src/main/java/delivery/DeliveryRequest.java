package delivery;

/**
 * A partner delivery page to open: its address, whether it opens in the external browser, and the
 * form body to POST (null for a plain GET of the address).
 */
public final class DeliveryRequest {
    public final boolean external;
    public final String url;
    public final byte[] postData;

    public DeliveryRequest(boolean external, String url, byte[] postData) {
        this.external = external;
        this.url = url;
        this.postData = postData;
    }
}
