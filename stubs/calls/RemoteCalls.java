// Stand-in for the remote calls that the app hands to Play services' API clients (RemoteCall),
// which are not served here: kind 20 asks the identity service for the phone number hint of
// request. The client stand-in (com.google.android.gms.common.api.j_2) never connects, so no call
// is run; this keeps the kind, the client and the request it was made with.
package calls;

public final class RemoteCalls {
    public final int kind;
    public final Object client;
    public final Object request;

    public RemoteCalls(int kind, Object client, Object request) {
        this.kind = kind;
        this.client = client;
        this.request = request;
    }
}
