// Stand-in for the Play services location client's remote calls (kind 26: the call that registers a
// listener's location updates with its request), which are not served here: it holds what the call
// is made with.
package calls;

public final class RemoteCallDispatcher {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RemoteCallDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
