package app.storage;

import app.callbacks.BaseHost;

/** The data side of the service component: the pickers of phone codes and of contacts. */
public interface DataModule {
    BaseHost phoneCodeSelector();

    BaseHost contactSelector();
}
