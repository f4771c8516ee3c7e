package proto;

/** The protocol value of a user action in an analytics event, as the reporter's action map gives it. */
public interface ProtoAction {
}
