package cardblocks;

/**
 * The block of a map card that shows the payment card: a title and a button, each holding its
 * text; it holds what is set until its view reads it.
 */
public class CardBlock {
    public final Label title = new Label();
    public final Label button = new Label();
    public boolean visible = true;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** One text of the block. */
    public static class Label {
        public String text;

        public void setText(String text) {
            this.text = text;
        }
    }
}
