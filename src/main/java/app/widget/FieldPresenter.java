package app.widget;

/** A presenter of one field of a screen: the value it shows and whether it is shown. */
public interface FieldPresenter {
    void setValue(Object value);

    void setVisible(boolean visible);
}
