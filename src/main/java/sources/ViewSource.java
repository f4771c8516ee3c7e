package sources;

/**
 * A plain view of a screen, such as a country flag image. The screen hands it to its presenter, which binds it.
 */
public interface ViewSource {
}
