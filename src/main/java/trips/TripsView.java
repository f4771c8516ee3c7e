package trips;

import map.MapSource;
import sources.ButtonSource;
import sources.ChatTitleSource;
import ui.DemoPresenter;
import ui.ListSource;

/** The trips list screen: the list, its empty placeholder, and calling a driver. */
public interface TripsView {
    ListSource getTripsList();

    DemoPresenter getEmptyPlaceholder();

    void dialPhone(String phoneNumber);

    /** The kinds of rows in the trips list. */
    enum TripType {
        CARD,
        HEADER
    }

    /** A trip row. */
    interface Card {
        ButtonSource getCallButton();

        MapSource getMapLayer();

        ChatTitleSource getDateAndTime();

        ChatTitleSource getDestinationAddress();

        ChatTitleSource getPickupAddress();

        ChatTitleSource status();
    }

    /** A section header row. */
    interface Header {
        ChatTitleSource getHeader();
    }
}
