package app.session;

/** Something that holds the user's session (the sign-in session implements it). */
public interface SessionProvider {
}
