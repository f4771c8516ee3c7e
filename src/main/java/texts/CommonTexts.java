package texts;

/**
 * The localized labels of the common buttons and notices of the order screens.
 */
public interface CommonTexts {
    String ok();

    String cancel();

    String confirm();

    String later();

    String retry();

    String instruction();

    String callsEnabledMessage();

    String callsDisabledMessage();

    String successTitle();

    String successMessage();

    String skip();

    String openSettingsText();
}
