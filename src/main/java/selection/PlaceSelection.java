package selection;

/** A place the user picked; its model (a) holds the place that gets saved. */
public class PlaceSelection extends androidx.fragment.app.n_2 {
    public PlaceSelection(Object model) {
        super(model);
    }
}
