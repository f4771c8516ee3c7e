package mapcard;

import strings.ResourceStrings;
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
        // The card's texts are the app's string resources (strings.ResourceStrings); a key without one reads as itself.
        android.content.Context app = appcontext.AppContextHolder.context;
        this.view = new MapCardView();
        this.strings = (MainStrings) ResourceStrings.create(app);
        this.localizer = key -> {
            int id = app.getResources().getIdentifier(key.toLowerCase(java.util.Locale.ROOT), "string", app.getPackageName());
            return id == 0 ? key : app.getString(id);
        };
        // The card's title and subtitle start with its header text.
        this.textProvider = () -> this.strings::mapCardHeader;
    }

    public MainStrings getStrings() {
        return strings;
    }

    /** Looks a text up by its key. */
    public interface Localizer {
        String getString(String key);
    }
}
