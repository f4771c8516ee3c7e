package cardblocks;

/** A block of a map card with a title and a text; it holds what is set until its view reads it. */
public class TextBlock {
    public String title;
    public String text;
    public boolean visible = true;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
