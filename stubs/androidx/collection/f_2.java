// Stand-in for the host messenger's long-keyed sparse array under its short name: u is its size, v its value at an
// index.
package androidx.collection;

public class f_2<E> {
    private final android.util.LongSparseArray<E> values;

    public f_2() {
        this(new android.util.LongSparseArray<>());
    }

    /** A view over the values of a platform sparse array. */
    public f_2(android.util.LongSparseArray<E> values) {
        this.values = values;
    }

    public E j(long key) {
        return values.get(key);
    }

    public void put(long key, E value) {
        values.put(key, value);
    }

    public int u() {
        return values.size();
    }

    public E v(int index) {
        return values.valueAt(index);
    }
}
