package measurement;

/** Supplies one configured value (a flag's current value). */
public interface ValueSupplier {
    Object getFlagValue();
}
