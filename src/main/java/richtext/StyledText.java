package richtext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text made of parts, each with its own style attributes (text style, underline, strikethrough,
 * color); shown by building one styled string from all parts in order.
 */
public final class StyledText {
    /** One piece of the text with the attributes that style all of it. */
    public static final class Part {
        public final CharSequence text;
        public final List<Object> styles = new ArrayList<>();

        public Part(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }

        public List<Object> getAttributes() {
            return styles;
        }
    }

    public final Part[] parts;

    public StyledText(Part... parts) {
        this.parts = parts;
    }

    /** Plain text as one part with no attributes. */
    public static StyledText of(CharSequence text) {
        return new StyledText(new Part(text));
    }

    public List<Part> getSpans() {
        return Arrays.asList(parts);
    }
}
