// Stands in for Material SnackbarManager: shows one snackbar at a time (the current record c,
// then the next d) and dismisses the current one when its duration ends.
package b.b.a.b.x;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class p {

    private static p instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public c c;
    public c d;

    public static p b() {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }

    // isCurrentSnackbarLocked
    public boolean c(b_2 callback) {
        return c != null && c.callback == callback;
    }

    // isNextSnackbarLocked
    public boolean d(b_2 callback) {
        return d != null && d.callback == callback;
    }

    // scheduleTimeoutLocked: an indefinite record (-2) never times out.
    public void g(c record) {
        if (record.b == -2) {
            return;
        }
        int delay = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.postAtTime(() -> {
            synchronized (a) {
                if (c == record || d == record) {
                    a(record, 2);
                }
            }
        }, record, SystemClock.uptimeMillis() + delay);
    }

    // cancelSnackbarLocked
    public boolean a(c record, int event) {
        b.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    // showNextSnackbarLocked
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.callback.show();
            g(c);
        }
    }

    public void dismiss(b_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d(callback)) {
                a(d, event);
            }
        }
    }

    // Called by a snackbar once its view is gone; the next one, if any, is shown.
    public void onDismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }

    // SnackbarManager.Callback
    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    // SnackbarRecord: its duration b and its snackbar's callback.
    public static class c {

        public int b;
        final b_2 callback;

        public c(int duration, b_2 callback) {
            b = duration;
            this.callback = callback;
        }
    }
}
