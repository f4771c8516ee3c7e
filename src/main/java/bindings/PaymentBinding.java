package bindings;

import widgets.HeaderView;

/**
 * The views of the payment account screen: header, the amount and phone rows, and the options,
 * details and note rows that can be hidden.
 */
public class PaymentBinding {
    /** A row that shows a value in one of its display modes. */
    public interface ValueRow {
        void setValue(Object value);

        void setMode(int mode);
    }

    /** A row showing a text. */
    public interface TextRow {
        void setText(CharSequence text);
    }

    /** A row that can be shown or hidden. */
    public interface Visible {
        void setVisible(boolean visible);
    }

    public final HeaderView header;
    public final ValueRow amountRow;
    public final TextRow phoneRow;
    public final Visible optionsRow;
    public final Visible detailsRow;
    public final Visible noteRow;

    public PaymentBinding(HeaderView header, ValueRow amountRow, TextRow phoneRow, Visible optionsRow,
            Visible detailsRow, Visible noteRow) {
        this.header = header;
        this.amountRow = amountRow;
        this.phoneRow = phoneRow;
        this.optionsRow = optionsRow;
        this.detailsRow = detailsRow;
        this.noteRow = noteRow;
    }
}
