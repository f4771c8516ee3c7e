package app.request;

import java.util.LinkedList;

/** The requests of a session that wait to be sent or answered, oldest first; its tracker guards it. */
public final class RequestQueue extends LinkedList<Object> {
}
