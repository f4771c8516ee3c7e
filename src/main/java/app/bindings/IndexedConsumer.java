package app.bindings;

import app.view.Toggleable;
import app.view.WebContentView;
import java.util.function.BiConsumer;

/**
 * Pushes one property of a bound presenter to its view, chosen by kind: 20 shown, 21 enabled,
 * 22 description (subtitle), 24 and 27 the value (the code of a CodeField), 25 a text field's label (its hint), 30 loading, 31 active,
 * 32 the input pattern of a text input.
 */
public final class IndexedConsumer implements BiConsumer {
    public final int kind;

    public IndexedConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object view, Object value) {
        switch (kind) {
            case 20:
                ((Toggleable) view).setVisible((Boolean) value);
                return;
            case 21:
                ((Toggleable) view).setEnabled((Boolean) value);
                return;
            case 22:
                // An address's two lines (the order screen's) take the subtitle as their second line.
                if (view instanceof app.ui.widget.TwoLineText) {
                    ((app.ui.widget.TwoLineText) view).setSecondLine((String) value);
                } else if (view instanceof addresses.AddressLinesView) {
                    ((addresses.AddressLinesView) view).setSecondLine((String) value);
                } else {
                    ((Toggleable) view).setDescription((String) value);
                }
                return;
            case 30:
                ((Toggleable) view).setLoading((Boolean) value);
                return;
            case 31:
                ((Toggleable) view).setActive((Boolean) value);
                return;
            case 25:
                // A text field shows the label as its hint.
                if (view instanceof contract.TextFieldValue) {
                    ((contract.TextFieldValue) view).setHint((String) value);
                }
                return;
            case 32:
                if (view instanceof contract.TextInput) {
                    ((contract.TextInput) view).setPattern((String) value);
                }
                return;
            case 24:
            case 27:
                // A text field (TextFieldValue) shows the value as its text.
                if (view instanceof contract.TextFieldValue) {
                    ((contract.TextFieldValue) view).setValue(value);
                    return;
                }
                ((WebContentView) view).setValue(value);
                return;
            default:
                // Text, version and read-only (23, 26, 28, 29) have no setter on the
                // bound views; the value is only kept by its property.
                return;
        }
    }
}
