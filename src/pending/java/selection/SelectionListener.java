package selection;
import app.checkout.list.SelectionListener;

/** Told when the user has picked another item of a picker. */
public interface SelectionListener {
    void onSelected();
}
