package com.lanviren.taxi.passenger.view;

import sources.ChatTitleSource;
import sources.ImageSource;

/** A profile entry's row as the profile presenter fills it: its icon and name. */
public interface ProfileItem {
    ImageSource getIconView();

    ChatTitleSource name();
}
