package app.scatter;

import java.util.Arrays;
import java.util.Objects;

/**
 * A map from objects to int tokens in an open-addressing table. Slots are scanned through
 * metadata: one byte per slot, eight slots per word, the last word an end marker; a byte with its
 * high bit clear marks an occupied slot. keys and values hold the entries by slot index.
 */
public final class TokenTable {
    private static final long ALL_EMPTY = 0x8080808080808080L;
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;

    public long[] metadata;
    public Object[] keys;
    public int[] values;
    private int size;
    private int used;

    public TokenTable() {
        allocate(1);
    }

    public int getSize() {
        return size;
    }

    /** The token of key, or defaultValue when the key is absent. */
    public int getOrDefault(Object key, int defaultValue) {
        int index = find(key);
        return index >= 0 ? values[index] : defaultValue;
    }

    /** Sets the token of key. */
    public void set(Object key, int value) {
        int index = find(key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        if ((used + 1) * 8 > capacity() * 7) {
            rehash(capacity() * 2 + 1);
        }
        int capacity = capacity();
        int slot = Math.floorMod(hash(key), capacity);
        while (isOccupied(slot)) {
            slot = (slot + 1) % capacity;
        }
        if (slotByte(slot) == EMPTY) {
            used++;
        }
        setSlotByte(slot, hash(key) & 0x7F);
        keys[slot] = key;
        values[slot] = value;
        size++;
    }

    /** Removes key; false when it was absent. */
    public boolean remove(Object key) {
        int index = find(key);
        if (index < 0) {
            return false;
        }
        removeValueAt(index);
        return true;
    }

    /** Removes the entry in the occupied slot at index. */
    public void removeValueAt(int index) {
        size--;
        setSlotByte(index, DELETED);
        keys[index] = null;
    }

    private int find(Object key) {
        int capacity = capacity();
        int slot = Math.floorMod(hash(key), capacity);
        for (int probes = 0; probes < capacity; probes++) {
            long b = slotByte(slot);
            if (b == EMPTY) {
                return -1;
            }
            if (b < 0x80L && Objects.equals(keys[slot], key)) {
                return slot;
            }
            slot = (slot + 1) % capacity;
        }
        return -1;
    }

    private void rehash(int newCapacity) {
        long[] oldMetadata = metadata;
        Object[] oldKeys = keys;
        int[] oldValues = values;
        int oldCapacity = oldKeys.length;
        allocate((newCapacity + 1) / 8);
        for (int i = 0; i < oldCapacity; i++) {
            long b = (oldMetadata[i >> 3] >>> ((i & 7) * 8)) & 0xFFL;
            if (b < 0x80L) {
                set(oldKeys[i], oldValues[i]);
            }
        }
    }

    private void allocate(int groups) {
        metadata = new long[groups + 1];
        Arrays.fill(metadata, ALL_EMPTY);
        keys = new Object[groups * 8 - 1];
        values = new int[groups * 8 - 1];
        size = 0;
        used = 0;
    }

    private int capacity() {
        return keys.length;
    }

    private boolean isOccupied(int slot) {
        return slotByte(slot) < 0x80L;
    }

    private long slotByte(int slot) {
        return (metadata[slot >> 3] >>> ((slot & 7) * 8)) & 0xFFL;
    }

    private void setSlotByte(int slot, long value) {
        int shift = (slot & 7) * 8;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | (value << shift);
    }

    private static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode() * 0xCC9E2D51;
        return h ^ (h << 16);
    }
}
