package app.storage;

/** The app's local storage of payment data, which the payment source uses as its cache. */
public interface Storage {
}
