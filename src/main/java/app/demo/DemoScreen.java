package app.demo;

/**
 * The lists that show a one-time swipe demo hint.
 */
public enum DemoScreen {
    CARDS
}
