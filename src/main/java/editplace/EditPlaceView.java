package editplace;

import sources.ButtonSource;
import sources.ChatInputSource;

/** The view of the saved-place editing screen: name and entrance inputs, address and save buttons. */
public interface EditPlaceView {
    ButtonSource saveButton();

    ButtonSource addressButton();

    ChatInputSource entranceInput();

    ChatInputSource nameInput();
}
