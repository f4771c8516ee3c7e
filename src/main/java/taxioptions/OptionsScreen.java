package taxioptions;

/**
 * The taxi options screen as its controller sees it: the view its controller's view model (FlowHandler 1) binds to
 * while the screen is shown.
 */
public interface OptionsScreen extends app.transition.TransitionTarget {
}
