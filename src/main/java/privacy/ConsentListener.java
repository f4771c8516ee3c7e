package privacy;

/**
 * Told when the user grants or withdraws one kind of consent (analytics, performance, push).
 */
public interface ConsentListener {
    void onConsentChanged(boolean enabled);
}
