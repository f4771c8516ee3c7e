package app.text;

/** Texts of items that carry no explicit text: made from the item's id in the given locale. */
public final class LocalizedText {
    private LocalizedText() {
    }

    /** The text shown for id when no explicit text was given: the id's own text; null for no id. */
    public static String format(Object id, Object locale) {
        return id == null ? null : String.valueOf(id);
    }
}
