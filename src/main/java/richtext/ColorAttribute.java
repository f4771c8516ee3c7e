package richtext;

/** Colors a part's text (an ARGB color). */
public final class ColorAttribute {
    public final int color;

    public ColorAttribute(int color) {
        this.color = color;
    }
}
