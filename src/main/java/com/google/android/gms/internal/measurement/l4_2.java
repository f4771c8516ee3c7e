package com.google.android.gms.internal.measurement;

/**
 * Static helpers of the app's network configuration: filling host placeholders such as
 * "${real_host}" in configured templates.
 */
public final class l4_2 {
    private l4_2() {
    }

    /**
     * The template with every placeholder replaced by value. A null template gives null; a
     * template that needs the placeholder while value is null cannot be resolved and gives null.
     */
    public static String o(String template, String value, String placeholder) {
        if (template == null) {
            return null;
        }
        if (!template.contains(placeholder)) {
            return template;
        }
        if (value == null) {
            return null;
        }
        return template.replace(placeholder, value);
    }

    /**
     * The error dialog a screen shows for a failure: the failure's text, with the screen's error
     * actions as its button. The texts and icons are the ones the screen renders with.
     */
    public static Object b(Object failure, Object actions, Object texts, Object icons) {
        return new app.dialogs.MessageDialog(null, String.valueOf(failure), actions);
    }
}
