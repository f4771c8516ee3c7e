package scanner;

/** Log tag of the card scanner. */
public final class ScannerLog {
    public static final String TAG = "CardScanner";

    private ScannerLog() {
    }
}
