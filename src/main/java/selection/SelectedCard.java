package selection;

/** The payment method chosen in a card picker (null when none is chosen). */
public final class SelectedCard {
    public final Object method;

    public SelectedCard(Object method) {
        this.method = method;
    }
}
