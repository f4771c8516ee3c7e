package mapping;

/** A request to save payment-method details, with the request context it is sent in. */
public final class DetailsRequest {
    public final Object context;
    public final Object details;

    public DetailsRequest(Object context, Object details) {
        this.context = context;
        this.details = details;
    }
}
