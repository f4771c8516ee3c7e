package auth;

/**
 * The sign-in screen as its controller sees it.
 */
public interface AuthView {
}
