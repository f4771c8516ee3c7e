package app.dialogs;

import java.util.function.Supplier;

/**
 * The trip screen's SOS dialog: offers the two emergency numbers to call; its result is the number
 * picked (none when dismissed). It is its own model; the kind is kept as given (1).
 */
public final class SosDialog implements DialogModel, Supplier<Object> {

    public final TripDialogs dialogs;
    public final String firstNumber;
    public final String secondNumber;
    public final int kind;

    public SosDialog(TripDialogs dialogs, String firstNumber, String secondNumber, int kind) {
        this.dialogs = dialogs;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
