package com.lanviren.taxi.customer.presentation.presenter.main;

/** The customer's main screen as its presenter sees it. */
public interface CustomerMainView {
    /** The kinds of rows in the main screen's places list; each has its own view holder. */
    enum PlaceItemType {
        HOME_OR_WORK,
        SAVED_PLACE,
        ADD_NEW_PLACE
    }
}
