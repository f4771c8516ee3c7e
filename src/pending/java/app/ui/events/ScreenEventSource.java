package app.ui.events;

import components.ComponentHolder;

/**
 * Adds no members to ComponentHolder.
 */
public interface ScreenEventSource extends ComponentHolder {
}
