package options;

/** The view of one option row of the options list, as the list binds an option item to it. */
public interface OptionItemView {
}
