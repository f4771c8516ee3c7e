package drawing;

/**
 * How a shape is filled.
 */
public enum FillStyle {
    DEFAULT
}
