package app.profile;

/** Takes the order screen on to its next step once the order is confirmed. */
public interface OrderRouter {
    void proceed();
}
