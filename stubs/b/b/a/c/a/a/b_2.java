// Stands in for Play Core's AppUpdateManager, backed by a plain store: no update is available
// and the install status is 0 until a test calls setUpdateAvailable / setInstallStatus.
package b.b.a.c.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class b_2 {
    public final Context context;
    public final Set<b.b.a.c.a.d.b_2> listeners = new LinkedHashSet<>();
    public boolean updateAvailable;
    public int installStatus;

    public b_2(Context context) {
        this.context = context;
    }

    // The current update info.
    public b.b.a.c.a.h.o<a_2> a() {
        Intent flow = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        return new b.b.a.c.a.h.o<>(new a_2(updateAvailable ? 2 : 1, installStatus, flow));
    }

    public void b(b.b.a.c.a.d.b_2 listener) {
        listeners.add(listener);
    }

    public void d(b.b.a.c.a.d.b_2 listener) {
        listeners.remove(listener);
    }

    // Starts the update flow; its result comes back to activity.onActivityResult(requestCode, ...).
    public void c(a_2 info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        Intent flow = info.j(c.c(type));
        if (flow != null) {
            activity.startActivityForResult(flow, requestCode);
        }
    }

    // Completes a downloaded update: the status becomes INSTALLED (4).
    public void e() {
        updateAvailable = false;
        setInstallStatus(4);
    }

    public void setUpdateAvailable(boolean available) {
        updateAvailable = available;
    }

    // Sets the status and reports it to the registered listeners on the main thread.
    public void setInstallStatus(int status) {
        installStatus = status;
        final InstallState state = new InstallState(status);
        b.b.a.c.a.h.d.a.execute(() -> {
            for (b.b.a.c.a.d.b_2 listener : new ArrayList<>(listeners)) {
                listener.a(state);
            }
        });
    }
}
