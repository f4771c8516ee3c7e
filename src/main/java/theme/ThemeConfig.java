package theme;

/** The theme settings a TaggedHolder keeps with the app's resources (kind 9); callers use no member of it. */
public interface ThemeConfig {
}
