package auth;

/** The sign-in part of the hCaptcha service graph, as its provider makes it (kind 5). */
public final class AuthComponent {
    public AuthComponent() {
    }
}
