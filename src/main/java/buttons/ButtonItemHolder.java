package buttons;

/** The view holder of a button row in a list. */
public interface ButtonItemHolder {
}
