package graphics;

/** An icon image of the app's icon set, looked up by name (for example "SERVICE_TYPE_PLACEHOLDER"). */
public interface IconImage {
}
