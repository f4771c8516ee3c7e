package app.dispatch;

/** The configuration a dispatcher could be given. */
public class DispatcherConfig {
}
