package rows;

/**
 * A chat message row: its date, sender and text labels; state.ready is set once every label has
 * been filled.
 */
public class MessageRow {
    /** A label of the row. */
    public interface Label {
        void showText(CharSequence text);

        void setVisible(boolean visible);
    }

    /** Whether the row is filled. */
    public static final class State {
        public boolean ready;
    }

    public final Label dateLabel;
    public final Label senderLabel;
    public final Label textLabel;
    public final State state = new State();

    public MessageRow(Label dateLabel, Label senderLabel, Label textLabel) {
        this.dateLabel = dateLabel;
        this.senderLabel = senderLabel;
        this.textLabel = textLabel;
    }
}
