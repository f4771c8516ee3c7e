package presentation;

/** The payment screen's view model: it posts navigation and payment actions (such as opening a URL) to its screen. */
public interface PaymentScreenViewModel {
    void post(Enum<?> action, Object payload);

    /** The saved cards the screen lists. */
    Object getCards();

    /** Shows the given groups of cards. */
    void showCardGroups(java.util.List<?> groups);
}
