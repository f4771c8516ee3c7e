package app.places;

import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity;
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
       // kind chooses which field is read and fixes the expected input type; any kind outside 0 to
       // 28 falls to the default.
       return switch(kind) {
            case 0 ->
                ((PlaceItem)input).data;
            case 1 ->
                ((AddCreditCardActivity)input).number.getValue();
            case 2 ->
                ((AddCreditCardActivity)input).expiration.getValue();
            case 3 ->
                ((AddCreditCardActivity)input).box.getValue();
            case 4 ->
                ((AddCreditCardActivity)input).button.getValue();
            case 5 ->
                ((AddCreditCardActivity)input).headerText.getValue();
            case 6 ->
                ((AddCreditCardActivity)input).primaryInput.getValue();
            case 7 ->
                ((AddCreditCardActivity)input).icon.getValue();
            case 8 ->
                ((AddCreditCardActivity)input).labelIcon.getValue();
            case 9 ->
                ((AddCreditCardActivity)input).eyeIcon.getValue();
            case 10 ->
                ((AddCreditCardActivity)input).noInsuranceIcon.getValue();
            case 11 ->
                ((AddCreditCardActivity)input).settings.getValue();
            case 12 ->
                ((AddCreditCardActivity)input).cvv.getValue();
            case 13 ->
                ((AddCreditCardActivity)input).existingCardHint.getValue();
            case 14 ->
                ((AddCreditCardActivity)input).image.getValue();
            case 15 ->
                ((AddCreditCardActivity)input).secondaryInput.getValue();
            case 16 ->
                ((AddCreditCardActivity)input).name.getValue();
            case 17 ->
                ((AddCreditCardActivity)input).notePopup.getValue();
            case 18 ->
                ((AddCreditCardActivity)input).riderName.getValue();
            case 19 ->
                ((AddCreditCardActivity)input).riderImage.getValue();
            case 20 ->
                ((AddCreditCardActivity)input).riderValue.getValue();
            case 21 ->
                ((AddCreditCardActivity)input).riderSelection.getValue();
            case 22 -> {
                // Parses "MM/YY" text; the expiry date stays unset when it cannot be read
                String text = (String)input;
                // Examples: "07/25" gives month 7, year 2025; "07" gives no year, so no expiry.
                CardExpiry expiry = null;
                if (text != null) {
                    // Parts after the second are ignored, so "07/25/x" gives month 7, year 2025.
                    String[] parts = text.split("/");
                    try {
                        Integer month = parts.length > 0 ? Integer.parseInt(parts[0]) : null;
                        Integer shortYear = parts.length > 1 ? Integer.parseInt(parts[1]) : null;
                        Integer year = shortYear != null ? shortYear + 2000 : null;
                        if (month != null && year != null) {
                            expiry = new CardExpiry(month, year);
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                yield new ParsedCard(text, expiry);
            }
            case 23 ->
                ((Boolean)input).booleanValue();
            case 24 ->
                ((ActivityPresenter)input).getPresenter();
            case 25 ->
                ((SelectTopUpMethodActivity)input).methods.getValue();
            case 26 ->
                ((SelectTopUpMethodActivity)input).list.getValue();
            case 27 ->
                ((MapEntry)input).value;
            case 28 ->
                ((CustomerOnboardingActivity)input).titleView.getValue();
            default ->
                ((CustomerOnboardingActivity)input).subtitleView.getValue();
        };
    }
}
