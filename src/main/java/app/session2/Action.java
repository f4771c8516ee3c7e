package app.session2;

/** One action a screen's view sends to its presenter. */
public interface Action {
}
