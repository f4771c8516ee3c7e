package app.callbacks;

/** The client that sends the passenger's orders to the server; the order steps take it from their client holder. */
public class OrderClient {
}
