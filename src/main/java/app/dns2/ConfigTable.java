package app.dns2;

/**
 * An amount typed by the user: the text, its hash, a flag and a number, published together.
 */
public final class ConfigTable {
    public final String text;
    public final int textHash;
    public final boolean flag;
    public final long number;

    public ConfigTable(String text, int textHash, boolean flag, long number) {
        this.text = text;
        this.textHash = textHash;
        this.flag = flag;
        this.number = number;
    }
}
