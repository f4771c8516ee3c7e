package app.session2;

/** The UI part of the service component, as its provider gives it: the sign-in session (SessionManager). */
public interface UiComponent {
}
