/*
 * Pairs a name with a byte array, keeping the caller's array reference rather than a copy.
 */
package views;

public final class NamedBytes {

    public final String name;
    public final byte[] data;

    public NamedBytes(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
