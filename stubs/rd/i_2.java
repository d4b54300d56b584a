// Stand-in for the host messenger's custom-tabs builder: toolbar colour (f), title (e), share item (c), build (b).
package rd;

public class i_2 {
    private int toolbarColor;

    public i_2(Object session) {
    }

    public i_2 f(int color) {
        toolbarColor = color;
        return this;
    }

    public i_2 e(boolean showTitle) {
        return this;
    }

    public i_2 c() {
        return this;
    }

    public j_2 b() {
        return new j_2(toolbarColor);
    }
}
