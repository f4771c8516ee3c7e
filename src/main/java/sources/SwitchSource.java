package sources;

/**
 * A switch of a screen. The screen hands it to its presenter, which binds it.
 */
public interface SwitchSource {
}
