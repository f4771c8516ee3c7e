package com.lanviren.taxi.passenger.view;

import sources.ChatTitleSource;

/** A contact row of the get-in-touch screen: its text. */
public interface TextItem {
    ChatTitleSource getTextView();
}
