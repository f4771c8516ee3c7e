package ordering;

import java.util.Comparator;

import richtext.ColorAttribute;
import richtext.StrikethroughAttribute;
import richtext.TextStyleAttribute;
import richtext.ThemeColorAttribute;
import richtext.UnderlineAttribute;

/**
 * Orders text attributes by type, so spans are applied in the same order whatever order the
 * attributes came in: text style, underline, strikethrough, color, theme color, then others.
 */
public final class AttributeOrder implements Comparator<Object> {
    public final int kind;

    public AttributeOrder(int kind) {
        this.kind = kind;
    }

    private static int rank(Object attribute) {
        if (attribute instanceof TextStyleAttribute) {
            return 0;
        }
        if (attribute instanceof UnderlineAttribute) {
            return 1;
        }
        if (attribute instanceof StrikethroughAttribute) {
            return 2;
        }
        if (attribute instanceof ColorAttribute) {
            return 3;
        }
        if (attribute instanceof ThemeColorAttribute) {
            return 4;
        }
        return 5;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(rank(first), rank(second));
    }
}
