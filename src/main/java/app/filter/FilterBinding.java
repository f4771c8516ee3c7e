package app.filter;

/** The views of the filter screen: title and subtitle texts and the action button. */
public class FilterBinding {
    /** A view showing a text. */
    public interface TextView {
        void setContent(CharSequence text);
    }

    /** A view that runs a handler when clicked. */
    public interface Button {
        void setOnClick(Object handler);
    }

    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionButton;

    public FilterBinding(TextView titleView, TextView subtitleView, Button actionButton) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }
}
