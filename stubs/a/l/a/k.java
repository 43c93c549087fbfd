// Stands in for AndroidX FragmentManager: the activity's added fragments and its back stack i.
// Operations run at once on the calling thread.
package a.l.a;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class k {

    public ArrayList<a_2> i = new ArrayList<>();
    public final ArrayList<Fragment> added = new ArrayList<>();
    public final Activity activity;

    public k(Activity activity) {
        this.activity = activity;
    }

    // enqueueAction
    public void L(Runnable op, boolean allowStateLoss) {
        op.run();
    }

    // PopBackStackState: pops the top entry (the callers pass name null, id -1, flags 0).
    public class i implements Runnable {

        public i(String name, int id, int flags) {
        }

        @Override
        public void run() {
            if (!i.isEmpty()) {
                i.remove(i.size() - 1).pop();
            }
        }
    }
}
