package colorspace;

/**
 * A colour space's transfer function: maps one colour component between its encoded and its
 * linear form.
 */
public interface TransferFunction {
    double applyGamma(double value);
}
