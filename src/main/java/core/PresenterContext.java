package core;

/** What a presenter is made in: the screen's component context. */
public interface PresenterContext {
}
