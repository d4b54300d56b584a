// Stand-in for the host messenger's reactions of a message bubble: a_2 is one reaction that can be shown, its emoji.
package ie;

public class x0_2 {
    public static class a_2 {
        public final String emoticon;

        public a_2(String emoticon) {
            this.emoticon = emoticon;
        }
    }
}
