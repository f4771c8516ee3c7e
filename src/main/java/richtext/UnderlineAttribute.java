package richtext;

/** Underlines a part. */
public final class UnderlineAttribute {
}
