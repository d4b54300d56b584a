// Stand-in for the ad service's ad request, built by its builder (a_2, c() builds).
package x4;

public class e_2 {
    public static class a_2 {
        public e_2 c() {
            return new e_2();
        }
    }
}
