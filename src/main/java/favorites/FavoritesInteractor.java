package favorites;

/** The main screen's access to the user's favourite places, given by MainScreenComponent. */
public class FavoritesInteractor {
    public FavoritesInteractor() {
    }
}
