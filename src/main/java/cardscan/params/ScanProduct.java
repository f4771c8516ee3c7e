package cardscan.params;

/** The scanning product an analytics event belongs to. */
public enum ScanProduct {
    CardScan
}
