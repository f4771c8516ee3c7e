// Stand-in for the Play services location client's remote call that reads the last known location,
// which is not served here: it only names the call that a TaskApiCall (q_2) carries.
package fusedcalls;

public final class LastLocationCall {
    public static final LastLocationCall INSTANCE = new LastLocationCall();

    private LastLocationCall() {
    }
}
