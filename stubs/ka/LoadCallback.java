// Stand-in: the host messenger's short name for Picasso's image-load callback.
package ka;

public interface LoadCallback extends com.squareup.picasso.Callback {
}
