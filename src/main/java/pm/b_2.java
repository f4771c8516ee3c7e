package pm;

/** A config's JSON could not be read: a value is missing or has the wrong type. */
public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
