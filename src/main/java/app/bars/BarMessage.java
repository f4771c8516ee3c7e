package app.bars;

/** A message for the bottom bar: its text (null dismisses the bar shown) and the index of the item it belongs to. */
public final class BarMessage {
    public final String text;
    public final Integer index;

    public BarMessage(String text, Integer index) {
        this.text = text;
        this.index = index;
    }
}
