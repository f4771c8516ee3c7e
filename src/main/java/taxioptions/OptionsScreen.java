package taxioptions;

/**
 * The taxi options screen as its controller sees it.
 */
public interface OptionsScreen {
}
