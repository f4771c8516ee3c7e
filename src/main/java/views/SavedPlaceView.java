package views;

import java.util.function.Supplier;

import app.session2.ViewContext;
import icons.IconProvider;
import text.Strings;
import texts.PlaceStrings;

/**
 * The saved-place screen's view side: its layout binding (a SavedPlaceBinding), texts, icons and
 * the place-type list's adapter, set when the screen is laid out. Kind 1 is the saved-place
 * editor.
 */
public final class SavedPlaceView {
    public final ViewContext context;
    public final int kind;
    public Object binding;
    public Supplier<Strings> strings;
    public PlaceStrings placeStrings;
    public IconProvider icons;
    public Object adapter;

    public SavedPlaceView(ViewContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public PlaceStrings placeStrings() {
        return placeStrings;
    }
}
