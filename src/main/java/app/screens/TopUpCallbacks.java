package app.screens;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import app.cards.model.Card;
import app.message.Money;
import app.phone.TopUpCommand;

/**
 * The steps of the top-up screen's loads, picked by kind. As mappers (8, 18, 21, 24, 27, 28, 2, 4,
 * 7) they hand a method's details on as they came. As consumers: 9 and 10 keep the minimum and the
 * maximum amount (an empty Optional leaves it null), 11 keeps the selected card and shows it, 6
 * shows the fee, 17 closes the screen once the top-up flow gave its result; the account details of
 * Pix (16, 19, 1), mobile money (23, 25, 3, 5), Fawry (20, 22) and Rahal (26, 29, 0) are shown
 * with their command; 12 to 15 (Apple Pay, GoPay, Dana, Zain Cash) keep the details as the last
 * result.
 */
public final class TopUpCallbacks implements Consumer<Object>, Function<Object, Object> {
    public final TopUpController controller;
    public final int kind;
    /** The last details kept by kinds 12 to 15, or null. */
    public volatile Object lastResult;

    public TopUpCallbacks(TopUpController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object details) {
        return details;
    }

    @Override
    public void accept(Object value) {
        Object present = value instanceof Optional ? ((Optional<?>) value).orElse(null) : value;
        switch (kind) {
            case 9:
                controller.minimumAmount = (Money) present;
                break;
            case 10:
                controller.maximumAmount = (Money) present;
                break;
            case 11:
                controller.cardInfo = (Card) present;
                controller.sendCommand(TopUpCommand.SHOW_CARD, present);
                controller.updateContinueButton();
                break;
            case 6:
                controller.sendCommand(TopUpCommand.SHOW_FEE, present);
                break;
            case 17:
                controller.close();
                break;
            case 16:
            case 19:
            case 1:
                controller.sendCommand(TopUpCommand.SHOW_PIX_ACCOUNT, present);
                break;
            case 23:
            case 25:
            case 3:
            case 5:
                controller.sendCommand(TopUpCommand.SHOW_FLOCASH_ACCOUNT, present);
                break;
            case 20:
            case 22:
                controller.sendCommand(TopUpCommand.SHOW_FAWRY_ACCOUNT, present);
                break;
            case 26:
            case 29:
            case 0:
                controller.sendCommand(TopUpCommand.SHOW_SMARTRAHAL_ACCOUNT, present);
                break;
            default:
                lastResult = present;
                break;
        }
    }
}
