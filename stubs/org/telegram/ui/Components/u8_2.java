// Stand-in for the host messenger's animation properties: a_2 is a float property whose setter is b.
package org.telegram.ui.Components;

import android.util.Property;

public class u8_2 {
    public abstract static class a_2<T> extends Property<T, Float> {
        public a_2(String name) {
            super(Float.class, name);
        }

        public abstract void b(T object, float value);

        @Override
        public void set(T object, Float value) {
            b(object, value);
        }
    }
}
