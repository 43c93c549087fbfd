// Stands in for AppCompat's ActionBar: wraps the framework action bar.
package a.b.c;

import android.app.ActionBar;

public class a_2 {

    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    // setDisplayHomeAsUpEnabled
    public void h(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
