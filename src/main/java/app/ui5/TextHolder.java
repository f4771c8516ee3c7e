package app.ui5;

import app.ui.binding.TextViewBinder;

/** A list row view that shows a single text, such as a section header's title. */
public class TextHolder {
    public final TextViewBinder text;

    public TextHolder(TextViewBinder text) {
        this.text = text;
    }
}
