package common;

/**
 * A repository call run only when its Completable is subscribed; kind says which:
 * 7 confirms a waybill (arg: the WaybillEvent), 6 goes back to the waybill's place,
 * 9 applies an offer's code (arg: the OfferSelectedEvent), 10 goes to the offer's place.
 */
public final class DeferredCall implements Runnable {
    /** What the repository behind the waybill and offer actions does. */
    public interface Repository {
        void confirmWaybill(Object event);

        void openPlace(Object place);

        void applyOffer(Object event);
    }

    public final int kind;
    public final Object repository;
    public final Object arg;

    public DeferredCall(int kind, Object repository, Object arg) {
        this.kind = kind;
        this.repository = repository;
        this.arg = arg;
    }

    @Override
    public void run() {
        Repository target = (Repository) repository;
        switch (kind) {
            case 7:
                target.confirmWaybill(arg);
                break;
            case 9:
                target.applyOffer(arg);
                break;
            case 6:
            case 10:
                target.openPlace(arg);
                break;
            default:
                break;
        }
    }
}
