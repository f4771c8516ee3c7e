package app.catalog;

/** The server's texts by code, such as the message shown for an error or info code. */
public interface MessageCatalog {
    String messageFor(String code);
}
