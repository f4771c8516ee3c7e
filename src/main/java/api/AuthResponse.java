package api;

/** A successful answer to a sign-in request. */
public class AuthResponse {
}
