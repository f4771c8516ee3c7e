package sq;

/**
 * The presenter of a card form field: its field holder keeps the bound input field (null while
 * no view is bound), which is focused when the screen asks for it.
 */
public final class CardFormPresenter {
    /** Keeps the bound field. */
    public static final class FieldHolder {
        public Object field;
    }

    public final FieldHolder fieldHolder = new FieldHolder();
}
