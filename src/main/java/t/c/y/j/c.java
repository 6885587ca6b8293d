/*
 * Keeps a set of distinct non-null elements in an array whose length is a power of two, using
 * linear probing. Adding an element spreads its hash, masks it to a slot and walks forward past
 * occupied slots. Once the count reaches three quarters of capacity, the array doubles. Removal
 * starts from a slot already found and closes the gap by shifting later entries back. Both
 * operations share the fields without locking.
 */
package t.c.y.j;

import a.f.b.d.h.a.vl2;

/**
 * An open-addressing hash set with linear-probing.
 *
 * @param <T> the element type of the set
 */
public final class c<T> {
    public final float a_6;
    /**
     * Mask equal to the array length minus one, so masking only works while the length stays a
     * power of two.
     */
    public int b;
    public int c;
    public int d;
    public T[] e;

    public c() {
        this.a_6 = 0.75f;
        int capacity = vl2.d(16);
        b = capacity - 1;
        d = (int)(capacity * a_6);
        e = (T[]) new Object[capacity];
    }

    /**
     * Returns false when an equal element is already present. A null value fails at hashCode, and
     * null slots mark empty ones. Example: with 16 slots the threshold is 12, so the twelfth new
     * element doubles the array to 32 slots and sets the threshold to 24.
     */
    public boolean a(T value) {
        T[] keys = e;
        int mask = b;
        int pos = a(value.hashCode()) & mask;
        T curr = keys[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            for (;;) {
                pos = (pos + 1) & mask;
                curr = keys[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        keys[pos] = value;
        int s = c + 1;
        c = s;
        if (s >= d) {
            // grow to twice the capacity and re-insert every element
            T[] oldKeys = e;
            int length = oldKeys.length;
            int newCapacity = length << 1;
            mask = newCapacity - 1;
            T[] newKeys = (T[]) new Object[newCapacity];
            // Runs once per stored element; the inner scan walks down from the old array's end to
            // the next occupied slot.
            for (int j = s; j-- != 0;) {
                while (oldKeys[--length] == null) ;

                pos = a(oldKeys[length].hashCode()) & mask;
                if (newKeys[pos] != null) {
                    do {
                        pos = (pos + 1) & mask;
                    } while (newKeys[pos] != null);
                }
                newKeys[pos] = oldKeys[length];
            }
            b = mask;
            d = (int)(newCapacity * a_6);
            e = newKeys;
        }
        return true;
    }

    /** Spreads the bits of a hash code. */
    public static int a(int x) {
        int h = x * -1640531527;
        return h ^ h >>> 16;
    }

    /**
     * Removes the entry at offset, with index as the mask of keys. A later entry moves into the
     * hole only if its home slot lies outside the cyclic range after offset up to its current
     * slot. The hole then moves to that entry's old slot, and the first empty slot ends the chain
     * and clears the hole.
     */
    public boolean a(int offset, T[] keys, int index) {
        c--;
        for (;;) {
            int pos;
            T curr;
            for (pos = offset+1; ; pos++) {
                pos &= index;
                curr = keys[pos];
                if (curr == null) {
                    keys[offset] = null;
                    return true;
                }
                int slot = a(curr.hashCode()) & index;
                if (offset <= pos ? offset >= slot || slot > pos : offset >= slot && slot > pos) {
                    break;
                }
            }

            keys[offset] = curr;
            offset = pos;
        }
    }
}
