package app.ui.base;

/** Shared helpers of the app's list screens. */
public final class BaseFragment {
    private BaseFragment() {
    }

    /**
     * The price text of a service-type row: the amount followed by its fare code, as money texts
     * are written elsewhere ("12.50 EUR"); null when there is no amount. The route and pricing
     * are taken for callers that format by them; the plain text does not need them.
     */
    public static String formatPrice(Object price, Object fareCode, Object route, Object pricing) {
        if (price == null) {
            return null;
        }
        String text = String.valueOf(price);
        return fareCode == null ? text : text + " " + fareCode;
    }
}
