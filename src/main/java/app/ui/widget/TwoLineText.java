package app.ui.widget;

/**
 * A text shown on two lines set apart: the first line (hidden when null) and the second line.
 */
public interface TwoLineText {
    void setText3(String text);

    void setSecondLine(String text);
}
