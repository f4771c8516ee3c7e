package app.cards;

import app.phone.ValidationResult;

/** The result of checking the card form's fields. */
public final class CardValidation {
    public final ValidationResult validation;

    public CardValidation(ValidationResult validation) {
        this.validation = validation;
    }
}
