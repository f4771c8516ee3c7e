/*
 * Function whose behavior is fixed by kind: each case casts its input to the expected type and
 * returns one value from it. Case 0 unwraps a PlaceItem's data, case 27 a MapEntry's value, and
 * cases 24, 25 and 28 read a presenter, the current top-up methods or a title view. Case 22 turns
 * "MM/YY" text into a ParsedCard, and case 23 unboxes a Boolean. Any kind not listed returns an
 * onboarding activity's subtitle view.
 */
package app.places;

import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity;
import com.lanviren.taxi.customer.view.CustomerOnboardingActivity;
import bottomsheet.ActivityPresenter;
import app.util3.MapEntry;
import expiry.CardExpiry;
import qq.ParsedCard;

import java.util.function.Function;

public final class ViewFieldExtractor implements Function {
    
    public final int kind;
    
    public ViewFieldExtractor(int value) {
        kind=value;
    }
    
    @Override
    public Object apply(Object input) {
       // An input of the wrong type for the kind throws ClassCastException.
       return switch(kind) {
            case 0 ->
                ((PlaceItem)input).data;
            case 22 -> {
                // Parses "MM/YY" text; the expiry date stays unset when it cannot be read
                String text = (String)input;
                CardExpiry expiry = null;
                if (text != null) {
                    String[] parts = text.split("/");
                    try {
                        // Example: "12/27" gives month 12 and short year 27. "7" has no year part,
                        // so expiry stays null. "ab/27" throws NumberFormatException, which is
                        // swallowed, leaving expiry null.
                        Integer month = parts.length > 0 ? Integer.parseInt(parts[0]) : null;
                        Integer shortYear = parts.length > 1 ? Integer.parseInt(parts[1]) : null;
                        // Two-digit years are shifted into the 2000s, so 27 becomes 2027.
                        Integer year = shortYear != null ? shortYear + 2000 : null;
                        if (month != null && year != null) {
                            expiry = new CardExpiry(month, year);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                // A ParsedCard is built even for null or unreadable text, keeping the raw text.
                yield new ParsedCard(text, expiry);
            }
            case 23 ->
                ((Boolean)input).booleanValue();
            case 24 ->
                ((ActivityPresenter)input).getPresenter();
            case 25 ->
                ((SelectTopUpMethodActivity)input).methods.getValue();
            case 27 ->
                ((MapEntry)input).value;
            case 28 ->
                ((CustomerOnboardingActivity)input).getTitleView();
            default ->
                ((CustomerOnboardingActivity)input).getSubtitleView();
        };
    }
}
