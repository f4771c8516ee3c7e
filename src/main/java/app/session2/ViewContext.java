package app.session2;

/** The context the app component gives its screens' views (the saved place view, for one). */
public interface ViewContext {
}
