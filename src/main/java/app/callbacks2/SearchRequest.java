package app.callbacks2;

/** A search the search screen was asked to run: the screen's part its search presenter attaches to. */
public class SearchRequest extends app.widgets.MessageBar {
}
