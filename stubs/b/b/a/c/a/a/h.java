// Stands in for Play Core's app-update module: holds the app's Context.
package b.b.a.c.a.a;

import android.content.Context;

public class h {
    public final Context a;

    public h(Context context) {
        a = context;
    }
}
