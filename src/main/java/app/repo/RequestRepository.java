package app.repo;

import app.message.Address2;

/** Loads what the server holds for an id (such as its notice or badge), as a stream of at most one value. */
public interface RequestRepository {
    w50.g_2 load(Address2 id);
}
