/*
 * Built with the no-argument constructor (kind 2), it is a growable bit list stored as a chain of
 * nodes. Each node's bits holds indices 0 to 63, and child is the next node, which holds 64
 * onward. Any index of 64 or more recurses into child with 64 subtracted. insertBit and removeBit
 * carry the bit pushed across a node boundary, so every later index moves by one. The same class
 * also serves as a failure listener that copies bits into a ComponentHolder's AtomicLong, and as
 * an accumulator for two floats packed into bits, with an optional AnimatorListener axis in child.
 */
package loadbalance;

import app.action.ValueSupplier;
import app.tasks.ComponentHolder;
import com.google.android.gms.tasks.OnFailureListener;
import geometry.OffsetMath;
import gesture.AnimatorListener;
import input.ConfigTable;
import java.util.concurrent.atomic.AtomicLong;

public final class LongBitTree implements OnFailureListener {
    /**
     * Only toString() looks at this: 2 prints the list form. The long-and-supplier constructor
     * sets 0, and the three-argument one takes any value.
     */
    public final int kind;
    /**
     * For a list this is the next LongBitTree, created on demand. Otherwise it holds whatever the
     * other methods cast it to: a ComponentHolder for onFailure, or an AnimatorListener axis for
     * snapOffset, where null means no axis.
     */
    public Object child;
    /**
     * In a list, bit k is index k of this node. In snapOffset the high 32 bits hold one float and
     * the low 32 bits hold the other.
     */
    public long bits;

    public LongBitTree(final Object child, final int kind, final long bits) {
        this.kind = kind;
        this.child = child;
        this.bits = bits;
    }

    public LongBitTree(final long bits, final ValueSupplier supplier) {
        kind = 0;
        this.bits = bits;
        this.child = supplier;
    }

    public LongBitTree() {
        kind = 2;
        bits = 0L;
    }


    /**
     * Inserts value at index i and moves every index at or above i up one place.
     */
    public void insertBit(final int i, final boolean value) {
        if (i >= 64) {
            ensureChild();
            ((LongBitTree) this.child).insertBit(i - 64, value);
        } else {
            boolean carry = true;
            // Bit 63 is about to be shifted out of this word, so it is saved and becomes index 0
            // of the child.
            if ((this.bits & (1L << 63)) == 0) {
                carry = false;
            }
            long lowMask = (1L << i) - 1;
            long current = this.bits;
            // Bits at i and above move up one, and bits below i stay. Example: bits 0b1011 with i
            // = 1 gives (0b1010 << 1) | 0b1 = 0b10101, and inserting false leaves bit 1 clear, so
            // the list 1,1,0,1 becomes 1,0,1,0,1.
            this.bits = ((~lowMask) & current) << 1 | current & lowMask;
            if (value) {
                setBit(i);
            } else {
                clearBit(i);
            }
            // When a child exists, a false carry is still inserted so the child's bits shift up
            // too. With no child and no carry there is nothing to move, so no node is made.
            if (carry || this.child != null) {
                ensureChild();
                ((LongBitTree) this.child).insertBit(0, carry);
            }
        }
    }

    /**
     * Nodes are created here but never removed, so the chain grows to cover the highest index ever
     * touched.
     */
    public void ensureChild() {
        if (this.child == null) {
            this.child = new LongBitTree();
        }
    }

    /**
     * Reading an index of 64 or more creates any missing nodes, all zero, so an index never set
     * reads as false.
     */
    public boolean getBit(final int i) {
        if (i >= 64) {
            ensureChild();
            return ((LongBitTree) this.child).getBit(i - 64);
        }
        return (this.bits & (1L << i)) != 0;
    }

    public void setBit(final int i) {
        if (i >= 64) {
            ensureChild();
            ((LongBitTree) this.child).setBit(i - 64);
            return;
        }
        this.bits |= 1L << i;
    }

    /**
     * Unlike getBit and setBit, a missing child here just means the bit is already clear, so no
     * node is created.
     */
    public void clearBit(final int i) {
        if (i >= 64) {
            LongBitTree child = (LongBitTree) this.child;
            if (child != null) {
                child.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits &= ~(1L << i);
    }


    /**
     * Removes index i, returns whether it was set, and moves every later index down one place.
     */
    public boolean removeBit(final int i) {
        if (i >= 64) {
            ensureChild();
            return ((LongBitTree) this.child).removeBit(i - 64);
        }
        long mask = 1L << i;
        long current = this.bits;
        boolean wasSet = (current & mask) != 0;
        this.bits = current & (~mask);
        // Bit i is already cleared. For i = 0 that cleared bit is bit 0 of the high part, and for
        // i > 0 bit 0 is masked off, so the rotation always moves a 0 into bit 63. Example: bits
        // 0b10110 with i = 1 clears to 0b10100, and rotating the high part gives 0b1010, so the
        // list 0,1,1,0,1 becomes 0,1,0,1.
        long lowMask = mask - 1;
        long remaining = this.bits;
        // bits above the removed one move down by one position
        this.bits = (remaining & lowMask) | Long.rotateRight(remaining & (~lowMask), 1);
        LongBitTree longBitTree = (LongBitTree) this.child;
        // The child's index 0 becomes this node's bit 63, and removeBit(0) on the child repeats
        // the shift down the rest of the chain. Nodes left empty stay attached.
        if (longBitTree != null) {
            if (longBitTree.getBit(0)) {
                setBit(63);
            }
            ((LongBitTree) this.child).removeBit(0);
        }
        return wasSet;
    }

    /**
     * Zeroes every node but keeps them all, so the chain keeps its length.
     */
    public void clearAll() {
        this.bits = 0L;
        LongBitTree longBitTree = (LongBitTree) this.child;
        if (longBitTree != null) {
            longBitTree.clearAll();
        }
    }

    /**
     * Counts set bits at indices below i. Example: bits 0b1011 with i = 3 masks to 0b011, giving
     * 2. For i of 64 or more this word counts in full, and the rest comes from the child, or from
     * nothing if there is no child.
     */
    public int countBitsBefore(final int i) {
        LongBitTree longBitTree = (LongBitTree) this.child;
        if (longBitTree == null) {
            if (i < 64) {
                return Long.bitCount((((1L << i) - 1) & this.bits));
            }
            return Long.bitCount(this.bits);
        } else if (i < 64) {
            return Long.bitCount((this.bits & ((1L << i) - 1)));
        } else {
            return longBitTree.countBitsBefore(i - 64) + Long.bitCount(this.bits);
        }
    }

    /**
     * The child's text comes first, with "xx" between words, so the highest indices are on the
     * left. toBinaryString drops leading zeros, so a word can show fewer than 64 digits. Other
     * kinds use Object's default text.
     */
    public String toString() {
        switch (kind) {
            case 2:
                if (this.child == null) {
                    return Long.toBinaryString(this.bits);
                }
                return ((LongBitTree) this.child).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    /**
     * The exception is not looked at; only the stored bits are written into the holder's
     * AtomicLong.
     */
    @Override
    public void onFailure(final Exception exc) {
        ((AtomicLong) ((ComponentHolder) this.child).tertiary).set(this.bits);
    }

    /**
     * The Horizontal axis reads the high 32 bits as a float. Any other child value, including
     * null, reads the low 32 bits.
     */
    public float getOffsetComponent(final long offset) {
        return Float.intBitsToFloat((int) (((AnimatorListener) this.child == AnimatorListener.Horizontal ? offset >> 32 : offset & 0xffffffffL)));
    }

    /**
     * Adds position minus previousPosition to the running offset and keeps the total in bits.
     * While the movement stays below f it returns the fixed value below: with no axis the size of
     * the whole offset is compared, and with an axis only that component's absolute value. Once
     * the threshold is reached it returns the total pulled back by f toward zero, while bits keeps
     * the full total.
     */
    public long snapOffset(final ConfigTable configTable, final float f) {
        long addOffset = OffsetMath.addOffset(this.bits, OffsetMath.subtractOffset(configTable.position, configTable.previousPosition));
        this.bits = addOffset;
        AnimatorListener animatorListener = (AnimatorListener) this.child;
        // The check is a negated >= so that a NaN size also takes the early return, because every
        // comparison with NaN is false.
        if (!((animatorListener == null ? OffsetMath.magnitudeOf(addOffset) : Math.abs(getOffsetComponent(addOffset))) >= f)) {
            // unspecified offset
            return 9205357640488583168L;
        }
        // With no axis, the offset is divided by its magnitude to get a direction, scaled by f and
        // subtracted, so only the part beyond f along that direction is returned.
        if (animatorListener == null) {
            long offset = this.bits;
            float magnitude = OffsetMath.magnitudeOf(offset);
            float x = Float.intBitsToFloat((int) (offset >> 32));
            float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
            return OffsetMath.subtractOffset(this.bits, OffsetMath.scaleVector(f, ((long) Float.floatToRawIntBits(x / magnitude) << 32) | (Float.floatToRawIntBits(y / magnitude) & 0xffffffffL)));
        }
        // Example on the Horizontal axis with f 5: component 12 gives 12 - 1 * 5 = 7, and -12
        // gives -12 + 5 = -7. The other component is copied unchanged, and each value goes back
        // into its own half.
        float offsetComponent = getOffsetComponent(this.bits) - (Math.signum(getOffsetComponent(this.bits)) * f);
        long current = this.bits;
        AnimatorListener animatorListener2 = AnimatorListener.Horizontal;
        float otherComponent = Float.intBitsToFloat((int) (animatorListener == animatorListener2 ? current & 0xffffffffL : current >> 32));
        if (animatorListener == animatorListener2) {
            return ((long) Float.floatToRawIntBits(offsetComponent) << 32) | (Float.floatToRawIntBits(otherComponent) & 0xffffffffL);
        }
        return ((long) Float.floatToRawIntBits(otherComponent) << 32) | (Float.floatToRawIntBits(offsetComponent) & 0xffffffffL);
    }
}
