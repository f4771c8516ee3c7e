package core;

/**
 * The action type of simple screens: what their views send to their presenters.
 */
public interface BasicAction {
}
