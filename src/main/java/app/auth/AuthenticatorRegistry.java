package app.auth;

/** The registry of the payment authenticators, each for one kind of payment step needing the user. */
public interface AuthenticatorRegistry {
}
