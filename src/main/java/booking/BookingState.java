package booking;

import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import presenters.DateTimePresenter;
import session.BaseSessionHost;

/**
 * Holds the presenters of the booking screen: info and summary views (both close it), the
 * book-now details view and book button, the pickup time picker, and the comment and footer
 * texts. Every field is null until the flow handler sets it. The pickup-time screen
 * (PreorderPresenter) sets the header's title on infoView, the cancel text on summaryView, and
 * the footer on footerText; commentText is its local time hint.
 */
public final class BookingState extends BaseSessionHost {
    public SimplePresenter infoView;
    public SimplePresenter summaryView;
    public SimplePresenter detailsView;
    public SimplePresenter bookButton;
    public DateTimePresenter timePicker;
    public SimpleTextPresenter commentText;
    public SimpleTextPresenter footerText;

    public BookingState(ListenerRegistry registry) {
        super(registry);
    }
}
