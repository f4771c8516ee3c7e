package app.accounts;

/** The account service that a client holder sends its requests through; callers only hand it on. */
public interface AccountGateway {
}
