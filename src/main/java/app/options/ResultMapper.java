package app.options;

import java.util.function.Function;

/**
 * Functions of the identity form (FormPresenter variant 0), by kind.
 * Kinds 0 to 3 are the view getters of the document type list, the document number, full name
 * and e-mail inputs: the form's screen hands in the widget it holds for that field, or a
 * FieldViews source, and the getter answers that widget (null when the screen has none, which
 * the presenter reports as a missing view).
 * Kind 4 passes the chosen document type on as the action's payload.
 */
public final class ResultMapper implements Function {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return value instanceof FieldViews ? ((FieldViews) value).fieldView(kind) : null;
            default:
                return value;
        }
    }

    /** A form screen that holds one widget per field, by the field's index (0 to 3 above). */
    public interface FieldViews {
        Object fieldView(int index);
    }
}
