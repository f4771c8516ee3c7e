package imaging;

/**
 * An image whose format the app cannot read; kind tells which check refused it.
 */
public final class UnsupportedFormatException extends RuntimeException {
    public final int kind;

    public UnsupportedFormatException(int kind) {
        super("Unsupported image format (" + kind + ")");
        this.kind = kind;
    }
}
