package profile;

import vc.ChatListSource;

/** The profile screen as its presenter sees it: the list of its entries. */
public interface PassengerProfileView {
    ChatListSource getItemsList();
}
