/*
 * Posted with a delay by EditTextFragment's buttons; run calls L on the fragment's r, passing a
 * new i and false.
 */
package app.lang.codes;

import a.l.a.k;

public class DelayedNavigation implements Runnable {
    public final EditTextFragment fragment;

    public DelayedNavigation(EditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final k fragmentManager = fragment.r;
        fragmentManager.L(fragmentManager.new i(null, -1, 0), false);
    }
}
