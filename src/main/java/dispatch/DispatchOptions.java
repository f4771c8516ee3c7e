package dispatch;

/** How the analytics service dispatches its hits; the container task passes it to the service. */
public class DispatchOptions {
}
