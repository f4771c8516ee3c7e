package com.lanviren.taxi.passenger.view;

import sources.ChatTitleSource;
import sources.ImageSource;

/** A social link's row of the get-in-touch screen: its image and name. */
public interface SocialItem {
    ImageSource getImageView();

    ChatTitleSource getNameView();
}
