package booking;

import android.app.Activity;
import app.enddate.EndDateView;
import app.ui.binding.TextViewBinder;
import app.ui6.ListenerRegistry;
import app.ui6.SimplePresenter;
import app.ui6.SimpleTextPresenter;
import presenters.DateTimePresenter;
import com.itsmyride.passenger.R;
import session.BaseSessionHost;

/**
 * Holds the presenters of the booking screen: info and summary views (both close it), the
 * book-now details view and book button, the pickup time picker, and the comment and footer
 * texts. Every field but endDateField is null until the flow handler sets it. The pickup-time screen
 * (PreorderPresenter) sets the header's title on infoView, the cancel text on summaryView, and
 * the footer on footerText; commentText is its local time hint. endDateField, made here, is the
 * day text above the wheels: each time the wheels give goes there as its date (ActionConsumer 3).
 */
public final class BookingState extends BaseSessionHost implements EndDateView {
    public SimplePresenter infoView;
    public SimplePresenter summaryView;
    public SimplePresenter detailsView;
    public SimplePresenter bookButton;
    public DateTimePresenter timePicker;
    public SimpleTextPresenter commentText;
    public SimpleTextPresenter footerText;
    public final SimpleTextPresenter endDateField =
            new SimpleTextPresenter(this, screen -> new TextViewBinder((Activity) screen, R.id.pickup_time_day));

    public BookingState(ListenerRegistry registry) {
        super(registry);
    }

    @Override
    public SimpleTextPresenter getEndDateField() {
        return endDateField;
    }
}
