// Stand-in for the host messenger's custom tab: opens the page in the browser (a) in a new task (b).
package rd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class j_2 {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);
    public final int toolbarColor;

    j_2(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public void b() {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public void a(Context context, Uri uri) {
        intent.setData(uri);
        context.startActivity(intent);
    }
}
