package requests;

/** A signal that more items are requested (the next page of a list). */
public final class Request {
    public static final Request INSTANCE = new Request();
}
