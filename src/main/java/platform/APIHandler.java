package platform;

/** The platform API handler the app's components are given; it keeps no state of its own. */
public final class APIHandler implements app.data2.SessionStore {
}
