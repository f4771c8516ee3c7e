package app.repo;

import app.message.Address2;
import w50.g_2;

/** The chat store: load gives the chat kept for an address, if there is one. */
public interface ChatRepository {
    g_2 load(Address2 address);
}
