package app.panels;

/** Controls a screen panel; a disabled panel takes no input. */
public final class PanelController {
    public volatile boolean enabled = true;
}
