// Stand-in: the host messenger's short name for Picasso's image-load callback, with a() for success.
package ka;

public interface b_2 extends com.squareup.picasso.Callback {
    void a();

    @Override
    default void onSuccess() {
        a();
    }
}
