package app.controller;

import logging.Logger2;

/** A controller that logs under its own tag (errors of its child controllers go there too). */
public interface Logged {
    Logger2 getLogger();

    String tag();
}
