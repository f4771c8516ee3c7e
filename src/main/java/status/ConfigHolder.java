package status;

/** A status that a tagged wrapper carries beside its value. */
public class ConfigHolder {
}
