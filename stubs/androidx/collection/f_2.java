// Stand-in for the host messenger's long-keyed sparse array under its short name: u is its size, v its value at an
// index.
package androidx.collection;

public class f_2<E> {
    private final android.util.LongSparseArray<E> values = new android.util.LongSparseArray<>();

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
