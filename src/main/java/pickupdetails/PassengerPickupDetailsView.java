package pickupdetails;

import sources.ButtonSource;
import sources.ChatInputSource;

/** The pickup-details screen as its presenter sees it: the entrance and comment fields and the submit button. */
public interface PassengerPickupDetailsView {
    ChatInputSource getEntranceField();

    ChatInputSource getCommentField();

    ButtonSource getSubmitButton();
}
