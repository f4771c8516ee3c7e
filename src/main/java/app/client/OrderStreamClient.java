package app.client;

/** The client whose connection carries an order's live updates; the order stream service holds one. */
public interface OrderStreamClient {
}
