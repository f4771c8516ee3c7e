package owner;

/** The object that owns a presenter's state. */
public interface StateOwner {
}
