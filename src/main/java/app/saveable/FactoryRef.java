package app.saveable;

/** Makes the saved values of a saveable holder. */
public interface FactoryRef {
}
