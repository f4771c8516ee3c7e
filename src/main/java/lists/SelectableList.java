package lists;

/** A list of rows to choose from: the listener hears taps on rows, the binder fills each row. */
public interface SelectableList {
    void setItemListener(Object listener);

    void setItemBinder(Object binder);
}
