// Stand-in for the ad service's load error.
package x4;

public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
