// Stands in for AndroidX ContextCompat.
package a.g.c;

import android.content.Context;
import android.os.Process;

public class a_2 {

    // checkSelfPermission
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
