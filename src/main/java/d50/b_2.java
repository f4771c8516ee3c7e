package d50;

/** A handle to a running subscription, handed to an observer when it subscribes. */
public interface b_2 extends x50.Disposable {
}
