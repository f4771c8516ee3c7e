package colorspace;

// The transfer functions of an RGB colour space and the range its components are kept in:
// inputTransfer turns encoded values into linear ones (electro-optical), outputTransfer the
// other way (opto-electronic).
public final class ColorSpaceTransform {
    public interface Transfer {
        double evaluate(double x);
    }

    public final double min;
    public final double max;
    public final Transfer inputTransfer;
    public final Transfer outputTransfer;

    public ColorSpaceTransform(double min, double max, Transfer inputTransfer, Transfer outputTransfer) {
        this.min = min;
        this.max = max;
        this.inputTransfer = inputTransfer;
        this.outputTransfer = outputTransfer;
    }
}
