package messages;

/** The view of one message of the messages list. */
public interface MessageItemView {
}
