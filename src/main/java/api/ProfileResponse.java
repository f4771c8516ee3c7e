package api;

/** A successful answer to a profile request. */
public class ProfileResponse {
}
