/*
 * Each method returns one display text, so the screen reads every title, hint and button label
 * through one implementation.
 */
package app.locale;

/**
 * The texts of the personal-info screen.
 */
public interface Strings {
    String personalInfoTitle();

    String personalInfoHeader();

    String nameHint();

    String phoneHint();

    String emailHint();

    String emailDescription();

    String saveButton();

    String logoutButton();

    String referralCodeHint();
}
