package favorites;

/**
 * The kinds of favourite place a user can set.
 */
public enum FavoriteType {
    HOME,
    WORK,
    OTHER
}
