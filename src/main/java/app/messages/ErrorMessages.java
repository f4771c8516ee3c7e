/*
 * Turns the outcome of a profile update into the one sentence shown to the user, or null when the
 * update went through. Most results map to fixed text. A few results can concern either contact
 * field, and their text splices in a word chosen from the contact type, so one result can read
 * differently for phone and e-mail. Results without their own case get a generic retry message.
 */
package app.messages;

import app.api.ProfileUpdateResult;
import app.message.ContactType;
import strings.LocalizedStrings;

/**
 * The user-facing text of a failed profile update. The contact type names the field for the
 * failures that can concern either the phone or the e-mail.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String describe(LocalizedStrings strings, ProfileUpdateResult result, ContactType contactType) {
        // Compared by identity, so a null contact type raises no error and reads as "phone
        // number", as does any type other than EMAIL.
        String contact = contactType == ContactType.EMAIL ? "e-mail" : "phone number";
        // A null result makes this switch throw NullPointerException.
        switch (result) {
            case UPDATED:
                // Null means there is no message to show, so callers must check before displaying
                // it.
                return null;
            case INVALID_PHONE:
                return "Invalid phone number";
            case WRONG_PHONE_CODE:
                return "Wrong code from the SMS";
            case PHONE_IS_USED_BY_ANOTHER_ACCOUNT:
                return "This phone number is used by another account";
            case INVALID_EMAIL:
                return "Invalid e-mail";
            case EMAIL_IS_USED_BY_ANOTHER_ACCOUNT:
                return "This e-mail is used by another account";
            case NO_AVAILABLE_LICENSE:
                return "The service is not available for new accounts right now";
            case PROFILE_ALREADY_EXISTS:
                // With EMAIL this reads "A profile with this e-mail already exists".
                return "A profile with this " + contact + " already exists";
            case WRONG_EMAIL_CODE:
                return "Wrong code from the e-mail";
            case WRONG_CURRENT_PASSWORD:
                return "Wrong current password";
            case TOO_MANY_PHONE_VERIFICATION_ATTEMPTS:
            case TOO_MANY_EMAIL_VERIFICATION_ATTEMPTS:
                // The word comes from contactType, not from which of the two results arrived.
                return "Too many attempts to verify the " + contact + ". Try again later";
            case PHONE_VERIFICATION_IS_EXPIRED:
            case EMAIL_VERIFICATION_IS_EXPIRED:
                return "The code has expired. Request a new one";
            case PHONE_VERIFICATION_IS_NOT_FOUND:
            case EMAIL_VERIFICATION_IS_NOT_FOUND:
                return "No code was requested for this " + contact + ". Request a new one";
            case WRONG_MERGE_ACCOUNT_PASSWORD:
                return "Wrong password of the account to merge";
            case SIMILAR_PROFILE_EXISTS:
                return "A similar profile already exists";
            case INVALID_FULL_NAME:
                return "Invalid name";
            case PHONE_IS_BLOCKED_FOR_MESSAGING:
                return "Messages can't be sent to this phone number";
            case EMAIL_IS_BLOCKED_FOR_MESSAGING:
                return "Messages can't be sent to this e-mail";
            default:
                return "The profile could not be updated. Try again later";
        }
    }
}
