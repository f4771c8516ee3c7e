package mapcard;

import events.ViewModelContext;
import favorites.FavoritesFormatter;
import strings.MainStrings;
import textproviders.TextProvider;

/**
 * The main screen's map card: holds its view, its texts and whether it is expanded.
 */
public final class MapCardPresenter {
    public final ViewModelContext context;
    public boolean expanded;
    // The card's view (a MapCardView once attached).
    public Object view;
    public MainStrings strings;
    public Localizer localizer;
    public TextProvider textProvider;
    public FavoritesFormatter favoritesFormatter;

    public MapCardPresenter(ViewModelContext context) {
        this.context = context;
    }

    public MainStrings getStrings() {
        return strings;
    }

    /** Looks a text up by its key. */
    public interface Localizer {
        String getString(String key);
    }
}
