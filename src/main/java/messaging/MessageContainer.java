package messaging;

/** The container of the in-app content messages, as the message coordinator is given it. */
public interface MessageContainer {
}
