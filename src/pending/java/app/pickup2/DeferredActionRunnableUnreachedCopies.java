// A kind branch of DeferredActionRunnable that no live code constructs; kept verbatim, out of the build.
// Kind 0 (WaypointEditPresenter, left out): the only DeferredActionRunnable(..., 0) is in WaypointEditPresenter itself,
// which only PaymentFlowSupplier kind 7 builds (see PaymentFlowSupplierUnreachedCopies).
package app.pickup2;

final class DeferredActionRunnableUnreachedCopies {

    public final void run() {
        switch (this.kind) {
            // Kind 0 unlocks the presenter once the route screen's results finish.
            case 0:
                ((WaypointEditPresenter) this.payload).locked = false;
                return;
        }
    }
}
