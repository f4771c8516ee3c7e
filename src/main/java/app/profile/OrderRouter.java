package app.profile;

/** Takes the order screen on to its next step once the order is confirmed. */
public interface OrderRouter {
    void proceed();

    /** Opens the screen the order goes on to, once its payment methods are loaded. */
    void open();
}
