package pixscreen;

/**
 * The Pix payment details screen as its controller sees it.
 */
public interface PixScreenActions {
}
