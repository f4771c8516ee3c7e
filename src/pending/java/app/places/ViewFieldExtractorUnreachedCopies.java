// Kind branches of ViewFieldExtractor that no code constructs; kept verbatim, out of the build
// (kinds 1-21 read fields the add-card screen of this version lacks; kind 26 reads a list the top-up screen lacks).
package app.places;

import com.lanviren.taxi.android.presentation.view.SelectTopUpMethodActivity;
import com.lanviren.taxi.android.presentation.view.creditcards.AddCreditCardActivity;

/**
 * Returns one widget value for a numeric kind by reading a field of the screen passed as input.
 */
final class ViewFieldExtractorUnreachedCopies {
    /**
     * The switch expression yields the field's getValue() result. Kinds 1 to 21 need an
     * AddCreditCardActivity and kind 26 a SelectTopUpMethodActivity, or the cast throws
     * ClassCastException.
     */
    Object apply(int kind, Object input) {
       return switch(kind) {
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
            // Kind 26 is the only kind that reads a different activity type. Kinds 22 to 25 sit
            // between the two groups and fall to the default.
            case 26 ->
                ((SelectTopUpMethodActivity)input).list.getValue();
            // Unlisted kinds, such as 0, 22 to 25, 27 and up, or negatives, yield null without
            // touching input, so a null input causes no error there.
            default -> null;
        };
    }
}
