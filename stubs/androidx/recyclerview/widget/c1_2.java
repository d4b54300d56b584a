// Stand-in for the host messenger's grid layout names: a_2 is the span size lookup, f its span size of a position.
package androidx.recyclerview.widget;

public class c1_2 {
    public abstract static class a_2 extends GridLayoutManager.SpanSizeLookup {
        public abstract int f(int position);

        @Override
        public int getSpanSize(int position) {
            return f(position);
        }
    }
}
