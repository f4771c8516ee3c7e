package screens;

/** A view that shows a price; its label shows the formatted text. */
public class PriceView {
    /** A label that shows a text. */
    public interface PriceLabel {
        void showText(CharSequence text);
    }

    public final PriceLabel priceLabel;

    public PriceView(PriceLabel priceLabel) {
        this.priceLabel = priceLabel;
    }
}
