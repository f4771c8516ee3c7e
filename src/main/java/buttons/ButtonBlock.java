package buttons;

/** A button of a map card; it holds its text and visibility until its view reads them. */
public class ButtonBlock {
    public String text;
    public boolean visible = true;

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
