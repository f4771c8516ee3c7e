package com.lanviren.taxi.customer.presentation.presenter.main;

/** The customer's main screen as its presenter sees it. */
public interface CustomerMainView {
    /**
     * The kinds of rows in the main screen's places list, each with its own view holder: the rows'
     * own types (app.places.PlaceSheetType), whose ordinals the list's view types are.
     */
    enum PlaceItemType {
        ADD_NEW_PLACE,
        PLACE_INFO
    }
}
