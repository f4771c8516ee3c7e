package app.util;

/**
 * Kind 5 reads an entry of the witch IP table of the remote network settings
 * (TableReader.loadAllTables) as MultiHandler kind 5 reads the hosts': the list of its texts.
 */
public final class Dimension extends detect.anchors.MultiHandler {
    public Dimension(int kind) {
        super(kind);
    }
}
