package api;

/**
 * How the order's tips are set up: the tip mode and where the tip comes from, both copied into
 * the passenger's tip selection.
 */
public final class TipSettings {
    public Object mode;
    public Object source;
}
