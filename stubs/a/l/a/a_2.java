// Stands in for AndroidX BackStackRecord: one fragment transaction, committed by d().
package a.l.a;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class a_2 implements Runnable {

    public final k manager;
    public int b_4, c, d_3, e;  // enter, exit, pop enter and pop exit animations
    public boolean i = true;    // may be added to the back stack
    public boolean h;           // added to the back stack
    public String j;            // back stack name
    private int containerId, op;
    private Fragment fragment;

    public a_2(k manager) {
        this.manager = manager;
    }

    // doAddOp; op 2 is replace.
    public void f(int containerViewId, Fragment fragment, String tag, int opcmd) {
        containerId = containerViewId;
        this.fragment = fragment;
        op = opcmd;
    }

    // commit
    public void d() {
        manager.L(this, false);
    }

    @Override
    public void run() {
        ViewGroup container = manager.activity.findViewById(containerId);
        if (op == 2) {
            for (Fragment old : new ArrayList<>(manager.added)) {
                if (old.view != null && old.view.getParent() == container) {
                    container.removeView(old.view);
                    manager.added.remove(old);
                }
            }
        }
        View view = fragment.attach(manager, container);
        container.addView(view);
        if (b_4 != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(manager.activity, b_4));
        }
        fragment.onViewCreated(view, null);
        if (h) {
            manager.i.add(this);
        }
    }

    void pop() {
        fragment.detach();
    }
}
