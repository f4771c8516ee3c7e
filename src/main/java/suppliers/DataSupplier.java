package suppliers;

/** Supplies a value on request. */
public interface DataSupplier {

    Object get();
}
