package sources;

/**
 * The confirm button of a screen. The screen hands it to its presenter, which binds it.
 */
public interface ConfirmButtonSource {
}
