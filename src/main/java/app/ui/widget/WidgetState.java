package app.ui.widget;

/**
 * How a status widget's text is shown. The status views switch on the ordinal and give only
 * EMPHASIZED (ordinal 2) its own look; keep the order.
 */
public enum WidgetState {
    REGULAR,
    MUTED,
    EMPHASIZED
}
