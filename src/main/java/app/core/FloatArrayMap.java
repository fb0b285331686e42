/*
 * Two-level store of float arrays, keyed first by any object and then by a string name, with each
 * array indexed by slot number. setValue creates the inner maps and arrays on demand and grows an
 * array to fit the slot. getValue returns NaN for a missing object, name or array, or a slot past
 * the end, so callers can treat NaN as "unset".
 */
package app.core;

import java.util.Arrays;
import java.util.HashMap;

public class FloatArrayMap {
    public HashMap<Object, HashMap<String, float[]>> entries;

    public FloatArrayMap() {
        super();
        this.entries = new HashMap<Object, HashMap<String, float[]>>();
    }

    public float getValue(final Object o, final String s, final int n) {
        float n2;
        if (!this.entries.containsKey(o)) {
            n2 = Float.NaN;
        }
        else {
            final HashMap<String, float[]> hashMap = this.entries.get(o);
            if (hashMap == null || !hashMap.containsKey(s)) {
                return Float.NaN;
            }
            final float[] array = hashMap.get(s);
            if (array == null) {
                return Float.NaN;
            }
            // n must be non-negative; slots beyond the end read as NaN rather than throwing.
            if (array.length > n) {
                return array[n];
            }
            n2 = Float.NaN;
        }
        return n2;
    }

    public void setValue(final Object o, final String s, final int n, final float value) {
        if (!this.entries.containsKey(o)) {
            final HashMap<String, float[]> hashMap = new HashMap<String, float[]>();
            // The array is sized to fit the slot and earlier slots stay 0; n=2 gives [0, 0,
            // value].
            final float[] array = new float[n + 1];
            array[n] = value;
            hashMap.put(s, array);
            this.entries.put(o, hashMap);
        }
        else {
            HashMap<String, float[]> hashMap2 = this.entries.get(o);
            if (hashMap2 == null) {
                // A fresh map never contains s, so the branch below always stores it back into
                // entries.
                hashMap2 = new HashMap<String, float[]>();
            }
            if (!hashMap2.containsKey(s)) {
                final float[] array2 = new float[n + 1];
                array2[n] = value;
                hashMap2.put(s, array2);
                this.entries.put(o, hashMap2);
            }
            else {
                float[] copy;
                if ((copy = hashMap2.get(s)) == null) {
                    copy = new float[0];
                }
                float[] copy2 = copy;
                // copyOf keeps the old values and zero-fills the new slots; length 2 with n=4
                // grows to length 5.
                if (copy.length <= n) {
                    copy2 = Arrays.copyOf(copy, n + 1);
                }
                copy2[n] = value;
                // Putting the array back is needed because copyOf returns a new array.
                hashMap2.put(s, copy2);
            }
        }
    }
}
