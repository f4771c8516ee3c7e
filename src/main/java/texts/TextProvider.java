package texts;

/** The titles of a screen that has two modes. */
public interface TextProvider {
    String primaryModeTitle();

    String secondaryModeTitle();
}
