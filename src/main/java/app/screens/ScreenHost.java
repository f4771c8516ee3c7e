package app.screens;

/**
 * Holds the app component that a screen's transitions and services are taken from.
 */
public interface ScreenHost {
    Object getComponent();
}
