package app.sessions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger2;

/** Base of the app's sessions: the listeners told of changes, and a logger. */
public abstract class SessionBase {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public final Logger2 logger = Logger2.create(getClass());
}
