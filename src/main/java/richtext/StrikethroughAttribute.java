package richtext;

/** Strikes a part through. */
public final class StrikethroughAttribute {
}
