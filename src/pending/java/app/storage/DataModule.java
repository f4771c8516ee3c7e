package app.storage;

import app.selectors.ScreenSelector;

/** The data side of the service component: the pickers of phone codes and of contacts. */
public interface DataModule {
    ScreenSelector phoneCodeSelector();

    ScreenSelector contactSelector();
}
