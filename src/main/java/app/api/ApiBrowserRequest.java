package app.api;

/** A request from the main screen to open a page in the app's browser; the answer says where. */
public final class ApiBrowserRequest {
}
