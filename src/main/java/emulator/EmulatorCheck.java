package emulator;

import reactive.Single;

/** One way of telling whether the app runs on an emulator; check gives true when it does. */
public interface EmulatorCheck {
    Single check();
}
