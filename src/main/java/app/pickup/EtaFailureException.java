/*
 * Carries a code; PickupFlow.etaState uses 1 and 2.
 */
package app.pickup;

public final class EtaFailureException extends Exception {

    public final int code;

    public EtaFailureException(int i) {
        this.code = i;
    }

}
