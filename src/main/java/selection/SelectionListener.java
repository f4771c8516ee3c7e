package selection;

/** Told when the user has picked another item of a picker. */
public interface SelectionListener {
    void onSelected();
}
