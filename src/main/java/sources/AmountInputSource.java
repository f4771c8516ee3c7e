package sources;

/**
 * An amount input field of a screen. The screen hands it to its presenter, which binds it.
 */
public interface AmountInputSource {
}
