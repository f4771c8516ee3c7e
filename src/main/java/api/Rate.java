package api;

/** The unit rate of one charge of a trip (for example per kilometre or per minute). */
public class Rate {
    public double value;

    public Rate() {
    }

    public Rate(double value) {
        this.value = value;
    }
}
