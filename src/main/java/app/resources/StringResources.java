package app.resources;

/** The app's texts by key (such as "PAYMENT_CASH"), in the current language. */
public interface StringResources {
    String get(String key);
}
