package http;

/** One request to the payment API: the full https URL it is sent to. */
public final class ApiRequest {
    private final String url;

    public ApiRequest(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }
}
